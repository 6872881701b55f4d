/*
 * Channel adapter that connects the framework's game calls to YdSdk. init reads the channel
 * parameters and stops with a toast at the first missing required one. Otherwise it starts a
 * background request for the mini-game status and reports initSuccess right away, without waiting
 * for that request. gameInitSuccess then registers the YdSdk callbacks. The login callback stores
 * the account ids and saves them, and the logout and switch-account callbacks send the game back
 * to login. gameLoginSDK keeps retrying every 2 seconds until YdSdk reports success. Lifecycle
 * events, payment, role reports and exit are forwarded to YdSdk using the static
 * GameManager.gameActivity.
 */
package com.zalrilin.qile.sdk;

import android.content.Intent;
import android.os.Handler;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.bean.PayOrderBean;
import com.zalrilin.qile.bean.SdkControlBean;
import com.zalrilin.qile.constants.ConstantGameEvent;
import com.zalrilin.qile.http.HttpManager;
import com.zalrilin.qile.http.HttpURL;
import com.zalrilin.qile.listener.ExitGameListener;
import com.zalrilin.qile.listener.InitListener;
import com.zalrilin.qile.listener.PaySDKListener;
import com.zalrilin.qile.util.IsEmpty;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MakeText;
import com.zalrilin.qile.util.ThreadPoolUtil;
import com.bravitor.common.YdSdk;
import com.bravitor.common.listener.YdCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDK extends AsPlatformSDK {

    private static final String TAG = "PlatformSDK";
    /**
     * These static channel parameters are filled in init and read later by sdkInit, gamePaySDK and
     * the control request.
     */
    private static String app_id;
    private static String app_openKey;
    private static String app_productNo;
    private static String app_dataeye_Sign;
    private static String app_toutiaoId;

    /**
     * Endpoint for the mini-game control request made in init.
     */
    private static String controlUrl = HttpURL.BASE_URL_PYTHON + "/thirdpay/web/bravitor_control";
    /**
     * Nothing in this class assigns sdk_privacySwitch or sdk_privacyCheckInfo, so gameSDKControls
     * always reports both as 0.
     */
    private int sdk_privacySwitch = 0;//是否使用隐私
    private int sdk_privacyCheckInfo = 0;//隐私状态
    /**
     * Written on a worker thread by the control request in init. It stays 0 until a response with
     * code 0 arrives, and also when the request or its parsing fails.
     */
    private int sdk_miniGameCheck = 0;//小游戏展示状态，由服务端下发

    /**
     * Set to true only by onInitResult with status 1 and never reset. gameLoginSDK waits on it.
     */
    private boolean isInit;

    private PaySDKListener paySDKListener;

    /**
     * 游戏初始化，读取渠道参数并获取小游戏控制
     *
     * @param initListener
     */
    @Override
    public void init(InitListener initListener) {
        // The superclass handles the listener first. The checks below only decide whether success
        // is reported.
        super.init(initListener);

        app_id = GameManager.getInstance().gameParam("app_id");//平台分配的游戏appId
        app_openKey = GameManager.getInstance().gameParam("app_openKey"); //平台分配的游戏key
        app_productNo = GameManager.getInstance().gameParam("app_productNo");//平台分配的商品编号
        app_dataeye_Sign = GameManager.getInstance().gameParam("app_dataeye_Sign");
        app_toutiaoId = GameManager.getInstance().gameParam("app_toutiaoId");

        // Checked in this order, and each failure returns before initListener.initSuccess, so a
        // missing required parameter leaves the caller without any init callback. app_dataeye_Sign
        // and app_toutiaoId are optional.
        if (IsEmpty.isEmpty(app_id)) {
            MakeText.toast(GameManager.gameActivity, "渠道参数app_id为空，请检查");
            return;
        }
        if (IsEmpty.isEmpty(app_openKey)) {
            MakeText.toast(GameManager.gameActivity, "渠道参数app_openKey为空，请检查");
            return;
        }
        if (IsEmpty.isEmpty(app_productNo)) {
            MakeText.toast(GameManager.gameActivity, "渠道参数app_productNo为空，请检查");
            return;
        }

        /* 获取小游戏查看控制 */
        ThreadPoolUtil.threadCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("appID", app_id);
                map.put("openKey", app_openKey);
                map.put("channel", YdSdk.getInstance().getChannelInfo(GameActivity.gameActivity));

                HttpManager httpManager = new HttpManager(GameManager.gameActivity);

                // A reply that is not valid JSON throws JSONException, which the catch below only
                // logs, leaving sdk_miniGameCheck unchanged.
                String response = httpManager.httpPost(controlUrl, HttpManager.getHttpParams(map), "");

                try {
                    JSONObject responseJson = new JSONObject(response);
                    int state = responseJson.getInt("code");
                    // Only code 0 applies data.status. Any other code keeps the previous value.
                    if (state == 0) {
                        JSONObject dataJson = responseJson.getJSONObject("data");
                        sdk_miniGameCheck = dataJson.getInt("status");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Reported straight after queuing the request, so a gameSDKControls call made soon after
        // may still report USE_MINI_GAME as 0.
        initListener.initSuccess();
    }

    @Override
    public void gameInitSuccess() {
        super.gameInitSuccess();

        /* 初始化SDK */
        sdkInit();
    }

    /**
     * SDK初始化
     */
    private void sdkInit() {
        // Can run more than once, because the gameLoginSDK retry calls it again while isInit is
        // still false.
        YdSdk.getInstance().init(GameActivity.gameActivity, app_id, app_openKey, new YdCallBack() {
            /**
             * 初始化回调
             *
             * @param status 回调状态  1：成功
             * @param result 回调结果
             */
            @Override
            public void onInitResult(int status, String result) {
                LogUtil.i(TAG, "sdk onInitResult : status = " + status + " ,result = " + result);

                // Any status other than 1 leaves isInit false, so gameLoginSDK keeps rescheduling.
                if (status == 1) {
                    isInit = true;
                }
            }

            /**
             * 登录回调
             *
             * @param status 回调状态
             * @param result 回调结果 JSON
             */
            @Override
            public void onLoginResult(int status, String result) {
                LogUtil.i(TAG, "sdk onLoginResult : status = " + status);

                try {
                    JSONObject resultJson = new JSONObject(result);

                    // Field mapping: uid becomes sdk_openID, key becomes sdk_token and token
                    // becomes sdk_timestamp. sdk_login_extra is inherited and is not set here.
                    sdk_openID = resultJson.getString("uid");
                    // For example, uid "123" gives game_openID "bravitor_123".
                    game_openID = "bravitor_" + sdk_openID;
                    sdk_token = resultJson.getString("key");
                    sdk_timestamp = resultJson.getString("token");
                    // The login info is saved before birthday and authState are read. A reply
                    // without those two fields throws only after saving, and they are used only
                    // for logging.
                    gameSaveLoginInfo(sdk_openID, game_openID, sdk_token, sdk_timestamp, sdk_login_extra);

                    String birthday = resultJson.getString("birthday");
                    int auth_state = resultJson.getInt("authState");//是否实名认证

                    LogUtil.i(TAG, "当前用户 sdk_openID = " + sdk_openID + " ,birthday = " + birthday + " ,是否实名= " + auth_state);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            /**
             * 注销回调（用户切换账号时）
             */
            @Override
            public void onSwitchAccount() {
                // Switching account and logging out both take the game back to its login screen.
                LogUtil.i(TAG, "sdk onSwitchAccount");
                /* 游戏注销登录,显示登录界面 */
                gameReturnLogin();
            }

            /**
             * 注销回调
             */
            @Override
            public void onLogout() {
                LogUtil.i(TAG, "sdk onLogout");
                /* 游戏注销登录,显示登录界面 */
                gameReturnLogin();
            }
        });

    }

    /**
     * SDK登录，未初始化时2秒后重试
     */
    @Override
    public void gameLoginSDK() {
        super.gameLoginSDK();
        LogUtil.i(TAG, "执行了gameLoginSDK, isInit = " + isInit);

        // Each 2-second tick calls gameLoginSDK again, which logs in or reschedules, and then
        // calls sdkInit if init is still pending. Example: if YdSdk succeeds 3 s after the first
        // call, the 2 s tick reschedules and calls sdkInit again, and the 4 s tick finds isInit
        // true and logs in.
        if (!isInit) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameLoginSDK();
                    //如果2秒后还没有初始化，再次主动调用下初始化操作
                    if (!isInit) {
                        sdkInit();
                    }
                }
            }, 2000);
            return;
        }

        YdSdk.getInstance().login(GameManager.gameActivity);
    }

    /**
     * SDK充值
     */
    @Override
    public void gamePaySDK(PayOrderBean payData, PaySDKListener paySDKListener) {
        super.gamePaySDK(payData, paySDKListener);
        // A null order returns before paySDKOpen, so the listener hears nothing.
        if (payData == null) {
            return;
        }

        // The listener is told the payment UI is opening before YdSdk.pay is called. The listener
        // is also kept in a field.
        paySDKListener.paySDKOpen();
        this.paySDKListener = paySDKListener;
        /* 调用SDK支付 */
        YdSdk.getInstance().pay(GameActivity.gameActivity, app_id, app_openKey,
                payData.pay_order, payData.store_name, sdk_openID, app_productNo, Integer.parseInt(payData.store_price), payData.pay_extra, "");

    }

    //换账号
    @Override
    public void gameChangeAccount() {
        super.gameChangeAccount();

        // This method does not call gameReturnLogin itself. That call lives in the onLogout and
        // onSwitchAccount callbacks registered in sdkInit.
        YdSdk.getInstance().loginOut(GameManager.gameActivity);
    }

    /**
     * 返回SDK控制参数
     */
    @Override
    public String gameSDKControls() {
        // Copies the current switch values into the shared bean before serialising it. Example:
        // after a control response with status 1, the result is
        // {"USE_PRIVACY":0,"USE_PRIVACY_CHECK":0,"USE_MINI_GAME":1}.
        SdkControlBean sdkControlBean = SdkControlBean.getInstance(GameManager.gameActivity);
        sdkControlBean.USE_PRIVACY = sdk_privacySwitch;
        sdkControlBean.USE_PRIVACY_CHECK = sdk_privacyCheckInfo;
        sdkControlBean.USE_MINI_GAME = sdk_miniGameCheck;

        LogUtil.i(TAG, "SdkControlBean：" + sdkControlBean.toString());

        JSONObject jsonControl;
        String sdkControls = "";

        try {
            jsonControl = new JSONObject();
            jsonControl.put("USE_PRIVACY", sdkControlBean.USE_PRIVACY);
            jsonControl.put("USE_PRIVACY_CHECK", sdkControlBean.USE_PRIVACY_CHECK);
            jsonControl.put("USE_MINI_GAME", sdkControlBean.USE_MINI_GAME);
            sdkControls = jsonControl.toString();
        } catch (JSONException e) {
            // If building the JSON fails, the method returns an empty string instead.
            e.printStackTrace();
        }

        LogUtil.i(TAG, "执行了gameSDKControls： " + sdkControls);

        //{"USE_PRIVACY":0,"USE_PRIVACY_CHECK":1,"USE_MINI_GAME":0}
        return sdkControls;
    }

    //SDK方法
    @Override
    public void onResume() {
        // Each lifecycle method below runs super first, then forwards the same event to YdSdk with
        // the static game activity.
        super.onResume();
        YdSdk.getInstance().onResume(GameManager.gameActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        YdSdk.getInstance().onPause(GameManager.gameActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        YdSdk.getInstance().onStart(GameManager.gameActivity);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        YdSdk.getInstance().onRestart(GameManager.gameActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        YdSdk.getInstance().onStop(GameManager.gameActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YdSdk.getInstance().onDestroy(GameManager.gameActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YdSdk.getInstance().onActivityResult(GameManager.gameActivity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YdSdk.getInstance().onNewIntent(GameManager.gameActivity, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YdSdk.getInstance().onRequestPermissionsResult(GameManager.gameActivity, requestCode, permissions, grantResults);
    }

    @Override
    public void exitGame(ExitGameListener exitGameListener) {
        // The listener goes only to the superclass. YdSdk.exit gets just the activity.
        super.exitGame(exitGameListener);

        /* sdk退出 */
        YdSdk.getInstance().exit(GameManager.gameActivity);
    }


    /**
     * 游戏上行方法，按数据类型向sdk上报角色数据
     *
     * @param dateType 上传数据类型
     * @param object 上传角色数据
     */
    @Override
    public void uploadGameData(int dateType, Object object) {
        super.uploadGameData(dateType, object);

        // Only role creation, server entry, level-up and game exit are reported; all other types end after the superclass
        // call.
        switch (dateType) {
            case ConstantGameEvent.EVENT_CREATE_ROLE:
                /* 当角色信息创建时 */
                upDateUserInfo("createRole");
                break;

            case ConstantGameEvent.EVENT_ENTER_SERVER:
                /* 上传-当进入游戏服务器时 */
                upDateUserInfo("enterServer");
                break;

            case ConstantGameEvent.EVENT_UPDATE_LEVEL:
                /* 当玩家等级升级时触发 */
                upDateUserInfo("levelUp");
                break;

            case ConstantGameEvent.EVENT_EXIT_GAME:
                /* 离开游戏服务器时触发 */
                upDateUserInfo("exitServer");
                break;

            default:
                break;
        }
    }

    /**
     * 游戏上报角色数据
     *
     * @param type
     */
    public void upDateUserInfo(String type) {
        // Role fields come from the inherited roleBean. The profession, power, balance and party
        // fields are fixed values ("0", 0 or "无").
        JSONObject jsonInfo = new JSONObject();
        try {
            jsonInfo.put("type", type);


            jsonInfo.put("zoneid", roleBean.server_id);//区服id
            jsonInfo.put("zonename", roleBean.server_name);//区服名称
            jsonInfo.put("roleid", roleBean.role_id);//角色id
            jsonInfo.put("rolename", roleBean.role_name);//角色名称

            jsonInfo.put("professionid", "0");//职业id
            jsonInfo.put("profession", "无");//职业名称
            jsonInfo.put("gender", "无");//性别
            jsonInfo.put("professionroleid", 0);//子角色职业id
            jsonInfo.put("professionrolename", "无");//子角色职业名称

            jsonInfo.put("rolelevel", roleBean.role_lv);//角色等级
            jsonInfo.put("power", 0);//战力
            jsonInfo.put("vip", roleBean.role_vip_lv);//vip等级
            jsonInfo.put("rolecreatetime", roleBean.role_create_time);//创建时间

            jsonInfo.put("balanceid", 0);//余额id
            jsonInfo.put("balancename", "无");//余额名称
            jsonInfo.put("balancenum", 0);//余额
            jsonInfo.put("partyid", 0);//帮派id
            jsonInfo.put("partyname", "无");//帮派名称
            jsonInfo.put("partyroleid", 0);//帮派角色id
            jsonInfo.put("partyrolename", "无");//帮派角色名称

            LogUtil.i(TAG, "执行了用户数据上报jsonInfo：" + jsonInfo.toString());
        } catch (JSONException e) {
            // The report below still runs after a JSONException, sending whatever fields were
            // added before the failure.
            e.printStackTrace();
        }

        /* 数据上报 */
        YdSdk.getInstance().report(GameActivity.gameActivity, jsonInfo.toString());
    }

    /**
     * 转移按钮点击，此渠道无需处理
     */
    @Override
    public void gameTransferClick() {
        // Only the superclass behaviour runs. This channel adds nothing.
        super.gameTransferClick();
    }

    /**
     * 是否使用该sdk
     *
     * @return
     */
    @Override
    public boolean gameUseSDK() {
        // Always true, so the framework treats this channel SDK as in use.
        return true;
    }

}
