package com.zalrilin.qile.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zalrilin.qile.listener.InitListener;

/**
 * 平台SDK方法，
 * 初始化和游戏生命周期方法，必须自己实现，
 * 如游戏中的某些接入与以下匹配，直接在对应方法中实现即可
 */
public interface IPlatformSDK {
    /**
     * 游戏初始化，例如sdk初始化，jpush初始化
     *
     * @param initListener
     */
    void init(InitListener initListener);

    /**
     * 初始化完成
     */
    void gameInitSuccess();

    /**
     * SDK登录
     */
    void gameLoginSDK();

    /**
     * SDK登录，带登录数据
     *
     * @param loginData
     */
    void gameLoginSDK(String loginData);

    /**
     * 游戏登录，告诉sdk,游戏内登录成功，
     *
     * @param data 角色登录数据
     */
    void gameLogin(String data);

    /**
     * 游戏进入服务器
     *
     * @param data
     */
    void gameEnterServer(String data);

    /**
     * 用户升级
     *
     * @param level
     */
    void gameLevelUp(int level);

    /**
     * 用户自定义游戏中的上行数据
     *
     * @param type
     */
    void gameUserGameData(int type);

    /**
     * 用户自定义游戏中的上行数据
     *
     * @param type
     * @param data
     */
    void gameUserGameData(int type, String data);

    /**
     * 游戏名称
     */
    String gameName();

    /**
     * 渠道app的版本名
     */
    String gamePackageVersionName();

    /**
     * 渠道app的版本号
     */
    int gamePackageVersionCode();

    /**
     * 登出游戏
     */
    void gameReturnLogin();

    /**
     * 保存用户登录数据
     *
     * @param userId           sdk id
     * @param gameUserID       game id
     * @param loginToken       sdk token
     * @param loginTimeStamp   sdk 时间戳
     * @param loginServerExtra sdk 额外参数
     */
    void gameSaveLoginInfo(String userId,
                           String gameUserID,
                           String loginToken,
                           String loginTimeStamp,
                           String loginServerExtra);


    /* 生命周期方法  */

    /**
     * onCreate方法，分为两个，实现哪一个即可
     */
    void onCreate();

    /**
     * Bundle variant of onCreate; as noted above, an implementation fills in only one of the two.
     */
    void onCreate(Bundle saved);

    /**
     * These hooks take no Activity, so an implementation such as PlatformSDK reaches the activity
     * through GameManager.gameActivity.
     */
    void onDestroy();

    void onRestart();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    /**
     * Receives the Intent passed to the activity's onNewIntent; PlatformSDK forwards it unchanged
     * to YdSdk.
     */
    void onNewIntent(Intent intent);

    /**
     * Arguments mirror Activity.onRequestPermissionsResult; PlatformSDK forwards them unchanged to
     * YdSdk so the channel SDK sees its own requests.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onBackPressed();

    /**
     * Arguments mirror Activity.onActivityResult; PlatformSDK passes them through to YdSdk
     * together with the activity.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onWindowAttributesChanged(WindowManager.LayoutParams params);

    void onWindowFocusChanged(boolean hasFocus);

    /**
     * Unlike the other hooks this one returns a value, so an implementation has to decide what to
     * return instead of leaving an empty body.
     */
    boolean dispatchKeyEvent(KeyEvent event);

    /**
     * Called with the new Configuration; GameApplication forwards application-level configuration
     * changes to YdSdk separately.
     */
    void onConfigurationChanged(Configuration newConfig);


    /* 以下功能方法，不是必须实现 */

    /**
     * 用户中心点击
     */
    void gameUserCenterClick();

    /**
     * 转移按钮点击
     */
    void gameTransferClick();

    /**
     * 是否使用该SDK
     *
     * @return true-使用该SDK，false-不使用该SDK
     */
    boolean gameUseSDK();

    /**
     * 是否显示客服
     * @return
     */
    boolean gameCustomerServiceControl();

    /**
     * 显示客服界面
     */
    void gameCustomerService();

    /**
     * 是否显示删除账号按钮
     */
    boolean gameShowDeleteAccount();

    /**
     * 显示账号注销界面
     */
    void gameDeleteAccount();

    /**
     * 是否显示google账号绑定
     * @return true-显示，false-隐藏
     */
    boolean gameShowGoogleLink();
    /**
     * 显示google账号绑定,游戏内若有google账号绑定，去实现该方法
     */
    void gameGoogleLink();

    /**
     * 是否显示apple账号绑定
     * @return true-显示，false-隐藏
     */
    boolean gameShowAppleLink();
    /**
     * 显示apple账号绑定,游戏内若有apple账号绑定，去实现该方法
     */
    void gameAppleLink();

    /**
     * 显示用户中心
     * @return true-显示用户中心，false-不显示用户中心
     */
    boolean gameUserCenterShow();

    /**
     * 设备信息
     * @return
     */
    String gameDevices();

    /**
     * 游戏设置控制
     * @return
     */
    String gameSDKControls();


    /**
     * 商店的应用评分方法
     */
    void gameAppStoreScore();

    /**
     * 游戏切换账号，通知到sdk
     */
    void gameChangeAccount();

    /**
     * AF事件上报
     *
     * @param dataEvent
     * @param dataValue
     */
    void gameAFEvent(String dataEvent, String dataValue);

    /** 游戏充值商品信息 */
    void gameRechargeGoods(String rechargeGoods);

    /** 充值结果回调 */
    void gameRechargeResultCallback(String result);

    /** 支付成功通知sdk */
    void paySuccessSDK(String orderData);

    /**
     * 重启应用
     */
    void gameRestartAPP();

    /**
     * 安装apk的回调
     */
    void gameInstallAPK( String resultType);

    /** 让游戏按统计需求处理 */
    void gameTASuperProperties(String objAttr);

    /** 让游戏按统计登录需求处理 */
    void gameTAUserProperties(String eventName, String objAttr);

    /** 让游戏按统计需求处理 */
    void gameTATrackEvent(String eventName, String objAttr);

    /** 游戏控制前端的特定sdk操作 */
    void gameControl(String param);

}
