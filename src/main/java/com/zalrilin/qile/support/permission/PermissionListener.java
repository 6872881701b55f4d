/*
 * Two callbacks that each receive an array of permission names, one for permissions granted and
 * one for permissions denied.
 */
package com.zalrilin.qile.support.permission;

/**
 * 权限申请结果回调
 */
public interface PermissionListener {
    void permissionGranted(String[] permission);

    void permissionDenied(String[] permission);
}
