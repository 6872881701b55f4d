/*
 * Shared singleton of integer switches for the privacy dialog, its client-side check and a
 * mini-game feature. Each flag starts at 0 until a caller writes it. getInstance replaces the
 * stored Context on every call.
 */
package com.zalrilin.qile.bean;

import android.content.Context;

import java.io.Serializable;

public class SdkControlBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String TAG = "SdkControlBean";

    public int USE_PRIVACY;//隐私协议弹窗开关
    public int USE_PRIVACY_CHECK;//隐私协议客户端检查开关

    public int USE_MINI_GAME;


    private static SdkControlBean sdkControlBean = null;
    private static Context mContext = null;

    //私有化构造方法
    private SdkControlBean() {

    }

    //提供唯一获取实例的方法
    public static SdkControlBean getInstance(Context context) {
        // Assigned before the null check, so each call replaces it.
        mContext = context;
        if (sdkControlBean == null) {
            synchronized (SdkControlBean.class) {
                if (sdkControlBean == null) {
                    sdkControlBean = new SdkControlBean();
                }
            }
        }
        return sdkControlBean;
    }


    @Override
    public String toString() {
        return "SdkControlBean : " +
                "USE_PRIVACY = " + USE_PRIVACY +
                " ,USE_PRIVACY_CHECK = " + USE_PRIVACY_CHECK +
                " ,USE_MINI_GAME = " + USE_MINI_GAME;
    }

}
