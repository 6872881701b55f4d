/*
 * Single shared instance of the tracking hooks. It overrides none of the inherited empty methods,
 * so every tracking call made through it does nothing.
 */
package com.zalrilin.qile.sdk;

import android.content.Context;

import com.zalrilin.qile.bean.RoleBean;

/**
 * 上报TA数据的功能类
 */

public class TAUploadData extends AsTAUploadData {

    private static final String TAG = "TAUploadData";
    private static TAUploadData taUploadData;
    private static Context mContext;

    private TAUploadData() {
    }

    /**
     * 获取单例
     *
     * @return ta单例
     */
    public static TAUploadData getInstance() {
        // Double-checked creation guarded by a lock on RoleBean.class. Only the first caller that
        // gets past both null checks builds the instance.
        if (taUploadData == null) {
            synchronized (RoleBean.class) {
                if (taUploadData == null) {
                    taUploadData = new TAUploadData();
                }
            }
        }
        return taUploadData;
    }

}
