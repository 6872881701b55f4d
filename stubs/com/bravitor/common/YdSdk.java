/*
 * Stand-in for the channel SDK (sign-in and billing are not rebuilt here). Every call is logged
 * under the tag "YdSdk". init answers status 1 when the app id and key are given, 0 otherwise;
 * login signs in a guest account of this device; loginOut reports onLogout; pay only logs the
 * order and stays unpaid; exit finishes the activity.
 */
package com.bravitor.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.bravitor.common.listener.YdCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.UUID;

public class YdSdk {

    private static final String TAG = "YdSdk";
    private static YdSdk instance;
    private YdCallBack callBack;

    public static synchronized YdSdk getInstance() {
        if (instance == null) {
            instance = new YdSdk();
        }
        return instance;
    }

    public void attachBaseContext(Application application, Context base) {
        Log.i(TAG, "attachBaseContext " + application.getClass().getName());
    }

    public void appOnCreate(Application application) {
        Log.i(TAG, "appOnCreate " + application.getClass().getName());
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + newConfig);
    }

    public void init(Activity activity, String appId, String appKey, YdCallBack callBack) {
        Log.i(TAG, "init appId=" + appId + " appKey=" + appKey);
        this.callBack = callBack;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            callBack.onInitResult(0, "appId or appKey is empty");
        } else {
            callBack.onInitResult(1, "init success");
        }
    }

    public void login(Activity activity) {
        String uid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            JSONObject result = new JSONObject();
            result.put("uid", uid);
            result.put("key", UUID.randomUUID().toString());
            result.put("token", UUID.randomUUID().toString());
            result.put("birthday", "");
            result.put("authState", 0);
            Log.i(TAG, "login answers " + result);
            callBack.onLoginResult(1, result.toString());
        } catch (JSONException e) {
            callBack.onLoginResult(0, e.toString());
        }
    }

    public void loginOut(Activity activity) {
        Log.i(TAG, "loginOut");
        callBack.onLogout();
    }

    public void pay(Activity activity, String appId, String appKey, String orderId, String goodsName,
                    String uid, String productNo, int price, String extra, String notifyUrl) {
        Log.i(TAG, "pay orderId=" + orderId + " goodsName=" + goodsName + " uid=" + uid + " productNo=" + productNo
                + " price=" + price + " extra=" + extra + " -> unpaid");
    }

    public void report(Activity activity, String roleInfo) {
        Log.i(TAG, "report " + roleInfo);
    }

    public void exit(Activity activity) {
        Log.i(TAG, "exit");
        activity.finish();
    }

    public String getChannelInfo(Context context) {
        return "default";
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult requestCode=" + requestCode + " permissions=" + Arrays.toString(permissions)
                + " grantResults=" + Arrays.toString(grantResults));
    }
}
