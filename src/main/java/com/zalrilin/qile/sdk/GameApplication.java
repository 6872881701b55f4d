/*
 * Hooks the YdSdk singleton into the app process. It forwards base-context attachment, process
 * creation and configuration changes to YdSdk, each only after the framework's own handling
 * through super.
 */
package com.zalrilin.qile.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.bravitor.common.YdSdk;

/**
 * 在需要在Application中初始化的渠道，请继承该类
 */
public class GameApplication extends Application {
    private static final String TAG = "GameApplication";

    /**
     * 在Application中实现attachBaseContext的方法，方可初始化
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super so the base context is already attached when YdSdk receives both this
        // Application and base.
        YdSdk.getInstance().attachBaseContext(this, base);
    }

    /**
     * 在Manifest清单文件中修改此处
     * android:name="com.your.package.GameApplication"
     * 即可使用该方法
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process, after attachBaseContext, so YdSdk sees the attach step before
        // appOnCreate.
        YdSdk.getInstance().appOnCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration reaches YdSdk after Application's own handling.
        YdSdk.getInstance().onConfigurationChanged(newConfig);
    }
}
