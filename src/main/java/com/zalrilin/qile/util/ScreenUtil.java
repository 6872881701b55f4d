/*
 * Puts the Activity last handed to getInstance into immersive full screen. The one shared instance
 * remembers only that Activity, so fetch it with the target Activity just before calling
 * setScreenFullAll.
 */
package com.zalrilin.qile.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtil {

    private static ScreenUtil screenUtil;
    private Activity mActivity;

    private ScreenUtil() {
    }

    public static ScreenUtil getInstance(Activity activity) {
        if (screenUtil == null) {
            screenUtil = new ScreenUtil();
        }
        screenUtil.mActivity = activity;
        return screenUtil;
    }

    /**
     * 全屏：隐藏状态栏和导航栏
     */
    public void setScreenFullAll() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // IMMERSIVE_STICKY lets the bars show briefly on a swipe and then hide again by
        // themselves. The LAYOUT flags keep content laid out beneath the bars.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
