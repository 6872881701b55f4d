/*
 * Requests runtime permissions in two phases. requestPermission drops permissions already held,
 * then either answers at once, asks the system, or first shows a confirm dialog.
 * onRequestPermissionsResult later matches the system's answer to that request. The latest
 * request's listener and permissions sit in static fields between the two calls, so a newer
 * request replaces a pending one. The Activity has to forward its result here.
 */
package com.zalrilin.qile.support.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：先显示提示框，确定后再向系统申请
 */
public class PermissionsControl {

    /**
     * Fixed code that lets onRequestPermissionsResult ignore results from other requests made by
     * the same Activity.
     */
    private static final int REQUEST_CODE = 0x5151;
    private static PermissionListener pendingListener;
    private static String[] pendingPermissions;

    public static class TipInfo {
        public String title;
        public String content;
        public String cancel;
        public String ensure;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }

    /**
     * 全部已授权时直接回调permissionGranted，否则（showTip时先提示）申请未授权的权限
     */
    public static void requestPermission(final Activity activity, final PermissionListener listener, String[] permissions, boolean showTip, TipInfo tipInfo) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        if (deniedList.isEmpty()) {
            listener.permissionGranted(permissions);
            return;
        }
        // Only the missing permissions go forward. For example, asking for A and B while A is held
        // asks for B alone. The all-held case above instead reports the full original array.
        final String[] denied = deniedList.toArray(new String[0]);
        if (!showTip) {
            request(activity, listener, denied);
            return;
        }
        // tipInfo is read only on this path, so callers passing showTip false may pass null.
        new AlertDialog.Builder(activity)
                .setTitle(tipInfo.title)
                .setMessage(tipInfo.content)
                .setCancelable(false)
                .setNegativeButton(tipInfo.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel reports the missing permissions as denied without ever asking the
                        // system.
                        listener.permissionDenied(denied);
                    }
                })
                .setPositiveButton(tipInfo.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request(activity, listener, denied);
                    }
                })
                .show();
    }

    private static void request(Activity activity, PermissionListener listener, String[] permissions) {
        // Stored before asking the system, so the result callback can find them.
        pendingListener = listener;
        pendingPermissions = permissions;
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * 由Activity的onRequestPermissionsResult转交系统的申请结果；结果为空表示申请被中断，按拒绝处理
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingListener == null) {
            return;
        }
        PermissionListener listener = pendingListener;
        // Cleared before calling back, so a repeated result with the same code is ignored.
        pendingListener = null;
        List<String> deniedList = new ArrayList<>();
        // Walks the stored permissions, not those in the result, and treats an index missing from
        // grantResults as refused. For example, stored [A, B] with results [GRANTED] reports B as
        // denied.
        for (int i = 0; i < pendingPermissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(pendingPermissions[i]);
            }
        }
        if (deniedList.isEmpty()) {
            listener.permissionGranted(pendingPermissions);
        } else {
            listener.permissionDenied(deniedList.toArray(new String[0]));
        }
    }
}
