/*
 * Singleton that reports the host app's display name, package name and version from resources and
 * the PackageManager. Each getInstance call replaces the static Context that all getters read, and
 * each getter refreshes its public field before returning it. toString reads the fields directly,
 * so it shows null or 0 for any value whose getter has not run.
 */
package com.zalrilin.qile.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.LogUtil;

import java.io.Serializable;

/**
 * 包名信息
 */

public class PackageBean implements Serializable {


    private static final long serialVersionUID = 1L;

    private static final String TAG = "PackageBean";


    public String apkName;
    public String packageName;
    public String versionName;
    public int versionCode;

    private static PackageBean packageBean = null;
    private static Context mContext = null;

    //私有化构造方法
    private PackageBean() {

    }

    //提供唯一获取实例的方法
    public static PackageBean getInstance(Context context) {
        // Set before the null check, so every call, not only the first, swaps the context used by
        // the shared instance.
        mContext = context;
        if (packageBean == null) {
            synchronized (PackageBean.class) {
                // The second check under the lock keeps two racing first callers from creating two
                // instances.
                if (packageBean == null) {
                    packageBean = new PackageBean();
                }
            }
        }
        return packageBean;
    }


    //获取游戏名称
    public String getApkName() {
        apkName = GetResource.getResourceString(mContext, "game_name");
        LogUtil.i(TAG, "执行了 apkName = " + apkName);
        return apkName;

    }


    public String getPackageName() {
        packageName = mContext.getPackageName();//包名
        return packageName;
    }


    public String getVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            // If the lookup failed, the field keeps whatever the previous call stored, or null on
            // the first call.
            versionName = packageInfo.versionName;
        }
        return versionName;
    }


    public int getVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
        }
        return versionCode;
    }


    public PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            // Asks for this app's own package info; a NameNotFoundException is printed and null is
            // returned, which both version getters handle.
            packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo;
    }


    @Override
    public String toString() {
        return "PackageBean : " +
                "apkName = " + apkName +
                " ,packageName = " + packageName +
                " ,versionName = " + versionName +
                " ,versionCode = " + versionCode;
    }


}
