package com.zalrilin.qile.support.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import com.zalrilin.qile.util.LogUtil;

import java.io.File;

/**
 * 把新包交给系统安装器安装
 */
public class InstallApk {

    private static final String TAG = "InstallApk";

    public static void installApk(Context context, String apkPath) {
        LogUtil.i(TAG, "安装新包 : " + apkPath);
        // 不使用FileProvider，允许把file://地址交给安装器
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity Context start the installer. The read grant lets the
        // installer open the Uri. The empty StrictMode policy above replaces the process-wide one
        // for all later code.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
