/*
 * Hosts the game screen on top of AppActivity and routes the game's calls and the Android
 * lifecycle to a platform SDK object loaded by reflection. SDKInit loads the sdk text and a
 * properties config, creates the SDK into a static field, goes full screen, and may show a logo
 * for 2000 ms before performInit starts the SDK. The SDK's init callback posts message 1 or 2 to
 * handler, which then runs init() or shows a failure toast. Lifecycle callbacks and game-facing
 * methods all forward to that static field; void calls are moved onto the UI thread, while
 * value-returning calls run on the caller's thread.
 */
package com.zalrilin.qile.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.zalrilin.qile.controller.ConfigPublic;
import com.zalrilin.qile.dialog.ShowGameLogoDialog;
import com.zalrilin.qile.dialog.ShowLoadingDialog;
import com.zalrilin.qile.http.HttpURL;
import com.zalrilin.qile.listener.InitListener;
import com.zalrilin.qile.sdk.GameManager;
import com.zalrilin.qile.sdk.IPlatformSDK;
import com.zalrilin.qile.support.permission.PermissionsControl;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.IsEmpty;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MakeText;
import com.zalrilin.qile.util.ScreenUtil;

import org.cocos2dx.javascript.AppActivity;

/**
 * The static fields below are shared by every instance, so whatever the most recent SDKInit stored
 * is what all forwarding methods use.
 */
public class GameActivity extends AppActivity {
    private static final String TAG = "GameActivity";
    /**
     * Assigned in SDKInit by casting getContext() to this class and copied into GameManager, so
     * code outside the activity reaches the same instance; it is null until SDKInit runs.
     */
    public static GameActivity gameActivity;
    /**
     * Set only by the reflective creation in SDKInit; it stays null if loading that class fails,
     * and every forwarding method below depends on it.
     */
    public static IPlatformSDK platfomSDK;


    /**
     * The parent's SDKInit runs first. Order matters here: the sdk text and the config file are
     * loaded before any ConfigPublic.getParam call, and platfomSDK is created before performInit
     * uses it. The three caught reflection errors are only printed, which skips the screen setup
     * and performInit, so the SDK is never initialized and handler never receives a message.
     */
    @Override
    public void SDKInit(){
        super.SDKInit();
        LogUtil.i(TAG,"执行了SDKInit");

        try {
            gameActivity = (GameActivity)this.getContext();
            GameManager.gameActivity = gameActivity;
            HttpURL.initSdkTxt(gameActivity);
            ConfigPublic.getInstance(gameActivity).getSDKconfig("qile_public.properties");//初始化config文件
            // The class is named by a fixed string and must implement IPlatformSDK; newInstance
            // needs an accessible no-argument constructor.
            Class clazz = Class.forName("com.zalrilin.qile.sdk.PlatformSDK");
            platfomSDK = (IPlatformSDK) clazz.newInstance();
            ScreenUtil.getInstance(this).setScreenFullAll();

            String appShowLogo = ConfigPublic.getParam("app_show_game_logo");
            // The logo shows unless the param is exactly "0": for example "1" or a value IsEmpty
            // reports as empty both show it, while "0" goes straight to performInit.
            if (IsEmpty.isEmpty(appShowLogo) || !"0".equals(appShowLogo)) {
                // The layout and the window background drawable are looked up by name at runtime
                // through GetResource.
                setContentView(GetResource.getResourceLayoutID(gameActivity, "qile_logo"));
                getWindow().setBackgroundDrawableResource(GetResource.getResourceDrawableID(gameActivity, "game_logo"));

                // This Handler is bound to the calling thread's looper, so performInit runs on
                // that thread 2000 ms later, after the logo has been on screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        performInit();
                    }
                },2000);
            } else {
                performInit();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while platfomSDK is null. Both callbacks switch to sensor landscape before
     * posting, so orientation changes whether init passes or fails; the result reaches the game
     * only through handler messages.
     */
    private void performInit() {
        if (platfomSDK != null)
            platfomSDK.init(new InitListener() {
                @Override
                public void initSuccess() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void initFail() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    handler.sendEmptyMessage(2);
                }
            });
    }

    /**
     * Created when the activity object is constructed and bound to that thread's looper, so init()
     * and the toast run there even when the SDK reports its result from another thread.
     */
    public Handler handler = new Handler() {

    public void handleMessage(Message msg) {

        // A what of 1 means SDK init succeeded and runs init(); 2 means it failed and shows the
        // init_fail string as a toast; any other value is ignored.
        switch (msg.what) {

            case 1:
                init();
                break;
            case 2:
                MakeText.toast(GameActivity.gameActivity, GetResource.getResourceString(GameActivity.gameActivity, "init_fail"));
                break;
        }
    }
    };


    /**
     * Shows a logo dialog, then after 3000 ms closes it and, if a game_logo2 drawable exists,
     * replaces the content view with a second logo screen.
     */
    public void  showGameLogo(){
        final String app_specialLogo = ConfigPublic.getParam("app_specialLogo");
        // A value of "logo" opens the dialog with the qile_logo_extra layout name and false; any
        // other value, including none, passes an empty name and true.
        if (!IsEmpty.isEmpty(app_specialLogo) && "logo".equals(app_specialLogo)) {

            ShowGameLogoDialog.showGameLogoDialog(gameActivity, "qile_logo_extra",false);
        } else {
            ShowGameLogoDialog.showGameLogoDialog(gameActivity, "",true);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowGameLogoDialog.stopGameLogoDialog();
                // A non-positive id is taken to mean there is no game_logo2 drawable, and then the
                // content view is left as it was.
                if (GetResource.getResourceDrawableID(gameActivity, "game_logo2") > 0) {
                    View view;
                    // A value of "logo2" uses the qile_logo2_extra layout as it is; otherwise the
                    // plain qile_logo layout gets game_logo2 as its background.
                    if (!IsEmpty.isEmpty(app_specialLogo) && "logo2".equals(app_specialLogo)) {
                       view =  View.inflate(gameActivity, GetResource.getResourceLayoutID(gameActivity, "qile_logo2_extra"), null);

                    }else {
                        view =  View.inflate(gameActivity, GetResource.getResourceLayoutID(gameActivity, "qile_logo"), null);
                        view.setBackgroundResource(GetResource.getResourceDrawableID(gameActivity, "game_logo2"));
                    }
                    setContentView(view);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 3000);
                }

            }
        }, 3000);
    }

    /**
     * init() runs before the loading dialog appears, and the dialog then closes after delayed
     * milliseconds no matter what init() did; for example 1500 keeps it up for 1.5 seconds.
     */
    public void showLoading(int delayed){
        //loading
        init();
        ShowLoadingDialog.showLoadingDialog(gameActivity);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                ShowLoadingDialog.stopLoadingDialog();
            }
        }, delayed);
    }

    /**
     * The SDK is told only if platfomSDK is already set at this point, and both its no-argument
     * and Bundle overloads are called in that order; the keep-screen-on flag is set either way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG,"执行了onCreate");
        if(platfomSDK != null)
        {
            platfomSDK.onCreate();
            platfomSDK.onCreate(savedInstanceState);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//不锁屏
    }
    /**
     * This and the following lifecycle forwards call super first and the SDK second, and skip the
     * SDK while platfomSDK is null.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i(TAG,"执行了onStart");
        if(platfomSDK != null)
        {
            platfomSDK.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG,"执行了onResume");
        if(platfomSDK != null)
        {
            platfomSDK.onResume();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i(TAG,"执行了onPause");
        if(platfomSDK != null)
        {
            platfomSDK.onPause();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i(TAG,"执行了onStop");
        if(platfomSDK != null)
        {
            platfomSDK.onStop();
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.i(TAG,"执行了onRestart");
        if(platfomSDK != null)
        {
            platfomSDK.onRestart();
        }
    }
    /**
     * Unlike the other callbacks, the SDK is told before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        LogUtil.i(TAG,"执行了onDestroy");
        if(platfomSDK != null)
        {
            platfomSDK.onDestroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG,"执行了onActivityResult");
        if(platfomSDK != null)
        {
            platfomSDK.onActivityResult( requestCode,resultCode,data);
        }
    }
    /**
     * The SDK is told first, and super.onBackPressed runs once that call returns, whatever the SDK
     * did.
     */
    @Override
    public void onBackPressed()
    {
        LogUtil.i(TAG,"执行了onBackPressed");
        if(platfomSDK != null)
        {
            platfomSDK.onBackPressed();
        }
        super.onBackPressed();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.i(TAG,"执行了onConfigurationChanged");
        if(platfomSDK != null)
        {
            platfomSDK.onConfigurationChanged(newConfig);
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i(TAG,"执行了onNewIntent");
        if(platfomSDK != null)
        {
            platfomSDK.onNewIntent(intent);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.i(TAG,"执行了onSaveInstanceState");
        if(platfomSDK != null)
        {
            platfomSDK.onSaveInstanceState(outState);
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.i(TAG,"执行了onRestoreInstanceState");
        if(platfomSDK != null)
        {
            platfomSDK.onRestoreInstanceState(savedInstanceState);
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtil.i(TAG,"执行了onWindowFocusChanged");
        if(platfomSDK != null)
        {
            platfomSDK.onWindowFocusChanged(hasFocus);
        }
    }
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        LogUtil.i(TAG,"执行了onWindowAttributesChanged");
        if(platfomSDK != null)
        {
            platfomSDK.onWindowAttributesChanged(params);
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i(TAG,"执行了onRequestPermissionsResult");
        // PermissionsControl receives the result before the SDK does; both receive every result,
        // whatever its request code.
        PermissionsControl.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(platfomSDK != null)
        {
            platfomSDK.onRequestPermissionsResult(requestCode, permissions,grantResults);
        }
    }


    /**
     * The game-facing void methods from here on share one pattern: log, then hand the call to
     * runOnUiThread, which runs it at once when already on the UI thread and queues it otherwise.
     * The null check sits inside the runnable, so a call made before the SDK is loaded is dropped
     * without notice, and the caller never gets a result back.
     */
    public void gameInitSuccess() {
        LogUtil.i(TAG, "执行了 gameInitSuccess");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameInitSuccess();
            }
        });
    }

    /**
     * Runs on the caller's thread and answers true when no SDK is loaded, so without an SDK the
     * game is told to use one.
     */
    public  boolean gameUseSDK(){
        LogUtil.i(TAG,"执行了 gameUseSDK");
        if(platfomSDK != null)
        {
          return platfomSDK.gameUseSDK();
        }
        return true;
    }

    /**
     * The login string is written to the log in full and passed to the SDK unchanged.
     */
    public void gameLogin(final String gameParams) {
        LogUtil.i(TAG, "执行了 gameLogin, gameParams = " + gameParams);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameLogin(gameParams);
            }
        });
    }

    public void gameLoginSDK() {
        LogUtil.i(TAG, "执行了 gameLoginSDK");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameLoginSDK();
            }
        });
    }

    /**
     * Same as the no-argument form, but gameParams goes unchanged to the matching SDK overload.
     */
    public void gameLoginSDK(final String gameParams) {
        LogUtil.i(TAG, "执行了 gameLoginSDK, gameParams = " + gameParams);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameLoginSDK(gameParams);
            }
        });
    }

    /**
     * The role string is captured as a final value so the queued runnable can still read it after
     * this method has returned.
     */
    public void gameEnterServer(final String gameRoleParams) {
        LogUtil.i(TAG, "执行了 gameEnterServer, gameRoleParams = "+gameRoleParams);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameEnterServer(gameRoleParams);
            }
        });
    }

    /**
     * Payment parameters are logged in full before being handed on unchanged.
     */
    public void gameRechargeGoods(final String gamePayParams) {
        LogUtil.i(TAG, "执行了 gameRechargeGoods, gamePayParams = "+gamePayParams);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameRechargeGoods(gamePayParams);
            }
        });
    }

    /**
     * Returns before the SDK sees the callback, since the forward is only queued on the UI thread.
     */
    public void gameRechargeResultCallback(final String gamePayCallbackParams) {
        LogUtil.i(TAG, "执行了 gameRechargeResultCallback, gamePayCallbackParams = "+gamePayCallbackParams);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameRechargeResultCallback(gamePayCallbackParams);
            }
        });

    }
    /**
     * level is forwarded as the int it arrived as; no range is checked here.
     */
    public void gameLevelUp(final int level) {
        LogUtil.i(TAG, "执行了 gameLevelUp, level = "+level);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameLevelUp(level);
            }
        });
    }

    public void gameChangeAccount() {
        LogUtil.i(TAG, "执行了 gameChangeAccount");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameChangeAccount();
            }
        });
    }
    /**
     * Value-returning calls like this one run on the caller's thread without the null check the
     * void calls use, so they need SDKInit to have created platfomSDK first.
     */
    public int gamePackageVersionCode() {
        LogUtil.i(TAG, "执行了 gamePackageVersionCode");
        return platfomSDK.gamePackageVersionCode();
    }
    /**
     * Same rule as gamePackageVersionCode: read directly, with platfomSDK required to be set.
     */
    public String gamePackageVersionName() {
        LogUtil.i(TAG, "执行了 gamePackageVersionName");
        return platfomSDK.gamePackageVersionName();
    }
    public String gameName() {
        LogUtil.i(TAG, "执行了 gameName");
        return platfomSDK.gameName();
    }
    public String gameDevices() {
        LogUtil.i(TAG, "执行了 gameDevices");
        return platfomSDK.gameDevices();
    }
    /**
     * params is passed as an opaque string; any meaning it has is decided by the SDK.
     */
    public void gameControl(final String params) {
        LogUtil.i(TAG, "执行了 gameControl, params = "+params);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameControl(params);
            }
        });
    }


    /**
     * Only the path string is forwarded; nothing here checks that a file exists there.
     */
    public void gameInstallAPK(final String newPackagePath) {
        LogUtil.i(TAG, "执行了 gameInstallAPK, newPackagePath = "+newPackagePath);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameInstallAPK(newPackagePath);
            }
        });

    }
    /**
     * One of two overloads with this name; this one forwards only nid.
     */
    public void gameUserGameData(final int nid) {
        LogUtil.i(TAG, "执行了 gameUserGameData, nid = "+nid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameUserGameData(nid);
            }
        });
    }

    /**
     * Both strings are forwarded as given; no parsing or validation happens here.
     */
    public void gameTATrackEvent(final String eventName, final String eventProperties) {
        LogUtil.i(TAG, "执行了 gameTATrackEvent, eventName = "+eventName+" ,eventProperties = "+eventProperties);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameTATrackEvent(eventName,eventProperties);
            }
        });

    }
    public void gameTASuperProperties(final String eventProperties) {
        LogUtil.i(TAG, "执行了 gameTASuperProperties, eventProperties = "+eventProperties);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameTASuperProperties(eventProperties);
            }
        });
    }
    /**
     * userProperties and type are passed together to the SDK in the same order they arrive.
     */
    public void gameTAUserProperties(final String userProperties,final String type) {
        LogUtil.i(TAG, "执行了 gameTAUserProperties, userProperties = "+userProperties+" ,type = "+type);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameTAUserProperties(userProperties,type);
            }
        });

    }

    /**
     * This overload forwards nid together with properties to the matching two-argument SDK method.
     */
    public void gameUserGameData(final int nid, final String properties) {
        LogUtil.i(TAG, "执行了 gameUserGameData, nid = "+nid+" ,properties = "+properties);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameUserGameData(nid,properties);
            }
        });

    }

    public void gameRestartAPP() {
        LogUtil.i(TAG, "执行了 gameRestartAPP");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameRestartAPP();
            }
        });

    }

    /**
     * Returns whatever string the SDK builds, read directly on the caller's thread, so platfomSDK
     * must already be set.
     */
    public String gameSDKControls(){
        LogUtil.i(TAG,"执行了 gameSDKControls");
       return platfomSDK.gameSDKControls();
    }

    /**
     * A direct read like gameSDKControls, with the same requirement that platfomSDK is set.
     */
    public boolean gameCustomerServiceControl(){
        LogUtil.i(TAG,"执行了 gameCustomerServiceControl");
        return platfomSDK.gameCustomerServiceControl();
    }


    public void gameCustomerService() {
        LogUtil.i(TAG, "执行了 gameCustomerService");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameCustomerService();
            }
        });
    }

    /**
     * The show-check below and gameGoogleLink form a pair: the check runs at once on the caller's
     * thread, and the action is queued on the UI thread.
     */
    public boolean gameShowGoogleLink() {
        LogUtil.i(TAG, "执行了 gameShowGoogleLink");
        return platfomSDK.gameShowGoogleLink();
    }
    public void gameGoogleLink() {
        LogUtil.i(TAG, "执行了 gameGoogleLink");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameGoogleLink();
            }
        });
    }
    /**
     * Works as a pair with gameAppleLink in the same way the Google link methods do.
     */
    public boolean gameShowAppleLink() {
        LogUtil.i(TAG, "执行了 gameShowAppleLink");
        return platfomSDK.gameShowAppleLink();
    }
    public void gameAppleLink() {
        LogUtil.i(TAG, "执行了 gameAppleLink");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameAppleLink();
            }
        });
    }

    /**
     * Event name and properties are forwarded unchanged, following the same queued pattern as
     * gameTATrackEvent.
     */
    public void gameAFEvent(final String eventName, final String eventProperties) {
        LogUtil.i(TAG, "执行了 gameAFEvent, eventName = "+eventName+" ,eventProperties = "+eventProperties);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameAFEvent(eventName,eventProperties);
            }
        });

    }
    /**
     * Read directly on the caller's thread; the matching gameDeleteAccount action below is queued
     * instead.
     */
    public boolean gameShowDeleteAccount() {
        LogUtil.i(TAG, "执行了 gameShowDeleteAccount");
        return platfomSDK.gameShowDeleteAccount();
    }
    public void gameDeleteAccount() {
        LogUtil.i(TAG, "执行了 gameDeleteAccount");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameDeleteAccount();
            }
        });
    }
    public void gameAppStoreScore() {
        LogUtil.i(TAG, "执行了 gameAppStoreScore");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameAppStoreScore();
            }
        });
    }

    public void gameTransferClick() {
        LogUtil.i(TAG, "执行了 gameTransferClick");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameTransferClick();
            }
        });
    }

    /**
     * Read directly on the caller's thread, unlike gameUserCenterClick, which is queued for the UI
     * thread.
     */
    public boolean gameUserCenterShow() {
        LogUtil.i(TAG, "执行了 gameUserCenterShow");
        return platfomSDK.gameUserCenterShow();
    }

    public void gameUserCenterClick() {
        LogUtil.i(TAG, "执行了 gameUserCenterClick");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platfomSDK != null)
                    platfomSDK.gameUserCenterClick();
            }
        });
    }

    /**
     * Only the first ACTION_DOWN of the back key, with repeat count 0, goes to the SDK, and the
     * SDK's return value becomes the result. Back key-up events, repeats, all other keys, and the
     * back key while no SDK is loaded take the default path. Because onBackPressed is normally
     * started by the default dispatch, it runs only when the SDK's own handling leads there.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                LogUtil.i(TAG, "执行了 dispatchKeyEvent");
                if (platfomSDK != null)
                    return platfomSDK.dispatchKeyEvent(event);
            }
        }
        // Any event not returned above, including every back key-up and repeat, reaches the
        // default dispatch here.
        return super.dispatchKeyEvent(event);
    }

}
