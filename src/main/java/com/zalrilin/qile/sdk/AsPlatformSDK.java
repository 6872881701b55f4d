/*
 * Base platform SDK layer between the game's script side and a channel SDK. It keeps the login
 * identity and the role and payment state in static fields, and fills the shared role and payment
 * beans from JSON strings. Game events go as messages through one Handler, which passes each to
 * uploadGameData. A recharge runs as follows: gameRechargeGoods fills rolePayBean, checks the
 * login IDs and shows a loading dialog, then requests an order on a pool thread and posts
 * PAY_ORDER_SUCCESS or PAY_ORDER_FAIL back; the handler closes the dialog and calls gamePaySDK.
 * isEnterServer is set by gameEnterServer and cleared by the login and logout paths, and most
 * feature and lifecycle hooks here are empty or return false so subclasses can override them.
 */
package com.zalrilin.qile.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.bean.DeviceBean;
import com.zalrilin.qile.bean.GameControlBean;
import com.zalrilin.qile.bean.PackageBean;
import com.zalrilin.qile.bean.PayOrderBean;
import com.zalrilin.qile.bean.RoleBean;
import com.zalrilin.qile.bean.RolePayBean;
import com.zalrilin.qile.bean.SdkControlBean;
import com.zalrilin.qile.bean.SdkTxtBean;
import com.zalrilin.qile.constants.ConstantGameEvent;
import com.zalrilin.qile.constants.ConstantPlatform;
import com.zalrilin.qile.dialog.ShowLoadingDialog;
import com.zalrilin.qile.http.HttpManager;
import com.zalrilin.qile.http.HttpURL;
import com.zalrilin.qile.listener.ExitGameListener;
import com.zalrilin.qile.listener.InitListener;
import com.zalrilin.qile.listener.PaySDKListener;
import com.zalrilin.qile.support.model.InstallApk;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.IsEmpty;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MD5;
import com.zalrilin.qile.util.MakeText;
import com.zalrilin.qile.util.NetworkState;
import com.zalrilin.qile.util.ThreadPoolUtil;

import org.cocos2dx.javascript.JsPlatform;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AsPlatformSDK implements IPlatformSDK {

    private static final String TAG = "AsPlatformSDK";

    /**
     * Game-side account id; gameLogin and gameSaveLoginInfo set it and gameReturnLogin clears it.
     * gameRechargeGoods refuses to create an order while it or sdk_openID is empty, and it is the
     * last segment of pay_extra.
     */
    public static String game_openID = "";
    // 渠道openID
    public static String sdk_openID = "";
    // 渠道令牌
    public static String sdk_token = "";
    // 渠道时间戳
    public static String sdk_timestamp = "";
    // 渠道登录额外的参数
    public static String sdk_login_extra = "";

    // 进入服务器参数和支付参数
    public static RoleBean roleBean = RoleBean.getInstance();
    /**
     * Both beans come from getInstance, so every caller reads and writes the same objects; JSON
     * keys overwrite fields only when present, so earlier values carry over between calls.
     */
    public static RolePayBean rolePayBean = RolePayBean.getInstance();

    // 是否进入游戏
    public static boolean isEnterServer = false;

    /*** 构造支付sdk参数 ***/
    public PayOrderBean getPayOrderBean() {
        // Copies the payment fields into a new PayOrderBean, so reassigning rolePayBean fields in
        // a later recharge does not change an order already handed to the pay SDK; role level, VIP
        // level and gem count are not copied.
        PayOrderBean payOrderBeanGame = new PayOrderBean();

        payOrderBeanGame.channel_key = rolePayBean.channel_key;
        payOrderBeanGame.open_id = rolePayBean.open_id;

        payOrderBeanGame.role_id = rolePayBean.role_id;
        payOrderBeanGame.role_name = rolePayBean.role_name;
        payOrderBeanGame.server_id = rolePayBean.server_id;
        payOrderBeanGame.server_name = rolePayBean.server_name;

        payOrderBeanGame.store_price = rolePayBean.store_price;
        payOrderBeanGame.store_unit = rolePayBean.store_unit;
        payOrderBeanGame.store_name = rolePayBean.store_name;
        payOrderBeanGame.store_id = rolePayBean.store_id;
        payOrderBeanGame.store_gift = rolePayBean.store_gift;
        payOrderBeanGame.get_goods = rolePayBean.get_goods;
        payOrderBeanGame.extra_goods = rolePayBean.extra_goods;
        payOrderBeanGame.pay_order = rolePayBean.pay_order;
        payOrderBeanGame.pay_extra = rolePayBean.pay_extra;
        payOrderBeanGame.zhe = rolePayBean.zhe;
        payOrderBeanGame.pay_money = rolePayBean.pay_money;

        return payOrderBeanGame;
    }

    /**
     * Bound to the looper of the thread that constructs this object, so that thread needs a
     * Looper; the pool thread in gameRechargeGoods and the pay callbacks post here so their
     * handling runs on that looper's thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each game event case forwards to uploadGameData; only the three pay events carry a
            // PayOrderBean in msg.obj, and the others pass null.
            switch (msg.what) {
                case ConstantGameEvent.EVENT_SDK_LOGIN_SUCCESS:
                    uploadGameData(ConstantGameEvent.EVENT_SDK_LOGIN_SUCCESS, null);
                    break;
                case ConstantGameEvent.EVENT_CREATE_ROLE:
                    uploadGameData(ConstantGameEvent.EVENT_CREATE_ROLE, null);
                    break;
                case ConstantGameEvent.EVENT_ENTER_SERVER:
                    uploadGameData(ConstantGameEvent.EVENT_ENTER_SERVER, null);
                    break;
                case ConstantGameEvent.EVENT_UPDATE_LEVEL:
                    uploadGameData(ConstantGameEvent.EVENT_UPDATE_LEVEL, null);
                    break;
                case ConstantGameEvent.EVENT_PAY_OPEN:
                    uploadGameData(ConstantGameEvent.EVENT_PAY_OPEN, (PayOrderBean) msg.obj);
                    break;
                case ConstantGameEvent.EVENT_PAY_SUCCESS:
                    uploadGameData(ConstantGameEvent.EVENT_PAY_SUCCESS, (PayOrderBean) msg.obj);
                    break;
                case ConstantGameEvent.EVENT_PAY_FAIL:
                    uploadGameData(ConstantGameEvent.EVENT_PAY_FAIL, (PayOrderBean) msg.obj);
                    break;
                case ConstantGameEvent.EVENT_LOGOUT_SERVER:
                    uploadGameData(ConstantGameEvent.EVENT_LOGOUT_SERVER, null);
                    break;
                case ConstantGameEvent.EVENT_EXIT_GAME:
                    uploadGameData(ConstantGameEvent.EVENT_EXIT_GAME, null);
                    break;
                case ConstantPlatform.PAY_ORDER_SUCCESS:
                    // The dialog shown by gameRechargeGoods is closed before the pay SDK opens,
                    // whichever way the order request ended.
                    ShowLoadingDialog.stopLoadingDialog();
                    PayOrderBean payOrderBeanGame = (PayOrderBean) msg.obj;
                    // The listener's callbacks each post a pay event with the same order object
                    // back onto this handler, so the upload runs on the handler thread whichever
                    // thread the pay SDK calls them from.
                    gamePaySDK(payOrderBeanGame, new PaySDKListener() {
                        @Override
                        public void paySDKOpen() {
                            Message message = new Message();
                            message.obj = payOrderBeanGame;
                            message.what = ConstantGameEvent.EVENT_PAY_OPEN;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void paySDKSuccess() {
                            Message message = new Message();
                            message.obj = payOrderBeanGame;
                            message.what = ConstantGameEvent.EVENT_PAY_SUCCESS;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void paySDKFail() {
                            Message message = new Message();
                            message.obj = payOrderBeanGame;
                            message.what = ConstantGameEvent.EVENT_PAY_FAIL;
                            handler.sendMessage(message);
                        }
                    });
                    break;
                case ConstantPlatform.PAY_ORDER_FAIL:
                    // Passing null sends gamePaySDK down its null branch, which shows the
                    // pay-order-error toast instead of opening payment.
                    ShowLoadingDialog.stopLoadingDialog();
                    gamePaySDK(null, null);
                    break;
            }
        }
    };

    /*** 游戏数据上传 ***/
    public void uploadGameData(int typeGD, Object data) {
        LogUtil.i(TAG, "执行了uploadGameData,type = " + typeGD);
        switch (typeGD) {
            case ConstantGameEvent.EVENT_SDK_LOGIN_SUCCESS:
                // 游戏登录成功上传
                break;
            case ConstantGameEvent.EVENT_CREATE_ROLE:
                // 游戏角色创建成功
                break;
            case ConstantGameEvent.EVENT_ENTER_SERVER:
                // 游戏角色进入成功
                break;
            case ConstantGameEvent.EVENT_UPDATE_LEVEL:
                // 游戏角色升级成功
                break;
            case ConstantGameEvent.EVENT_PAY_OPEN:
                // 游戏支付成功开始支付
                break;
            case ConstantGameEvent.EVENT_PAY_SUCCESS:
                // 游戏sdk支付成功
                break;
            case ConstantGameEvent.EVENT_PAY_FAIL:
                // 游戏sdk支付失败
                break;
            case ConstantGameEvent.EVENT_LOGOUT_SERVER:
                // 游戏退出登录上传
                TAUploadData.getInstance().logout();
                break;
            case ConstantGameEvent.EVENT_EXIT_GAME:
                // 游戏退出游戏上传
                break;
        }
    }

    /*** 游戏使用SDK探测 ***/
    @Override
    public boolean gameUseSDK() {
        // Resets the entered-server flag and always reports that the game uses the SDK.
        isEnterServer = false;
        return true;
    }

    /*** init 初始化sdk接口 ***/
    @Override
    public void init(InitListener initListener) {
    }

    /*** 初始化成功接口 ***/
    @Override
    public void gameInitSuccess() {
    }

    /*** 游戏渠道包接口 ***/
    public void gamePaySDK(PayOrderBean payOrderBean, PaySDKListener paySDKListener) {
        // A null order comes from the PAY_ORDER_FAIL path; the toast is the only feedback the
        // player gets for a failed order request.
        if (payOrderBean == null) {
            MakeText.toast(GameActivity.gameActivity, GetResource.getResourceString(GameActivity.gameActivity, "qile_pay_order_error"));
            return;
        }
        // The listener is stored on the order so overriding pay code can reach it through
        // payOrderBean.paySDKListener; a null listener leaves that field as it was.
        if (paySDKListener != null) {
            payOrderBean.paySDKListener = paySDKListener;
        }
        // The base version only logs; a channel subclass overrides this to open its real payment
        // and call the listener.
        LogUtil.i(TAG, "执行了 paySDK, payOrderBean = " + payOrderBean.toString());
    }

    /*** gameLogin 游戏登入, 带登录参数 ***/
    @Override
    public void gameLogin(String loginParams) {
        // Expects JSON such as {"TYPE":1,"USER_NAME":"abc"}, which sets both sdk_openID and
        // game_openID to "abc".
        JSONObject jsonObjectParams;
        try {
            jsonObjectParams = new JSONObject(loginParams);
            // The value is read only so that a missing or non-numeric TYPE throws JSONException;
            // that skips both assignments and keeps the previous IDs.
            jsonObjectParams.getInt("TYPE");
            sdk_openID = jsonObjectParams.getString("USER_NAME");
            game_openID = sdk_openID;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*** gameLoginSDK 游戏登入，带参数的登录 ***/
    @Override
    public void gameLoginSDK(String loginParams) {
    }

    /*** gameLoginSDK 游戏登入，不带参数的登录 ***/
    @Override
    public void gameLoginSDK() {
        // The parameterless login only clears the entered-server flag; overriding classes start
        // the channel login.
        isEnterServer = false;
    }

    /*** gameEnterServer 上传角色数据 (角色登入，等级改变，升级) ***/
    @Override
    public void gameEnterServer(String roleParams) {
        // Set before parsing, so the flag stays true even when the JSON below fails to parse.
        isEnterServer = true;
        try {
            LogUtil.i(TAG, "执行了 gameEnterServer gameRoleParams : " + roleParams);
            JSONObject jsonObjectParams = new JSONObject(roleParams);
            // Every key is optional: {"ROLE_LV":31} alone updates only the level and keeps ids and
            // names from earlier calls. A value that cannot be read as the requested type throws
            // and skips the remaining keys and both event posts.
            if (jsonObjectParams.has("CHANNEL_KEY")) {
                roleBean.channel_key = jsonObjectParams.getString("CHANNEL_KEY");
            }

            if (jsonObjectParams.has("OPEN_ID")) {
                roleBean.open_id = jsonObjectParams.getString("OPEN_ID");
            }

            if (jsonObjectParams.has("ROLE_ID")) {
                roleBean.role_id = jsonObjectParams.getString("ROLE_ID");
            }

            if (jsonObjectParams.has("ROLE_NAME")) {
                roleBean.role_name = jsonObjectParams.getString("ROLE_NAME");
            }

            if (jsonObjectParams.has("ROLE_CREATE_TIME")) {
                roleBean.role_create_time = jsonObjectParams.getLong("ROLE_CREATE_TIME");
            }

            if (jsonObjectParams.has("ROLE_NEW")) {
                roleBean.role_new = jsonObjectParams.getBoolean("ROLE_NEW");
            }

            if (jsonObjectParams.has("ROLE_LV")) {
                roleBean.role_lv = jsonObjectParams.getInt("ROLE_LV");
            }

            if (jsonObjectParams.has("ROLE_VIP_LV")) {
                roleBean.role_vip_lv = jsonObjectParams.getInt("ROLE_VIP_LV");
            }

            if (jsonObjectParams.has("SERVER_ID")) {
                roleBean.server_id = jsonObjectParams.getInt("SERVER_ID");
            }

            if (jsonObjectParams.has("SERVER_NAME")) {
                roleBean.server_name = jsonObjectParams.getString("SERVER_NAME");
            }

            if (jsonObjectParams.has("ARMY_GROUP_NAME")) {
                roleBean.army_group_name = jsonObjectParams.getString("ARMY_GROUP_NAME");
            }
            if (jsonObjectParams.has("OWN_GEM")) {
                roleBean.own_gem = jsonObjectParams.getInt("OWN_GEM");
            }
            /*** TA数数登录 ***/
            TAUploadData.getInstance().login(roleBean.role_id);

            // role_new keeps its last value when ROLE_NEW is absent, so each later call posts
            // CREATE_ROLE until one sends false; it is posted before ENTER_SERVER on the same
            // handler, so it is handled first.
            if (roleBean.role_new) {
                handler.sendEmptyMessage(ConstantGameEvent.EVENT_CREATE_ROLE);
            }
            handler.sendEmptyMessage(ConstantGameEvent.EVENT_ENTER_SERVER);

            LogUtil.i(TAG, roleBean.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "进入服务器异常gameEnterServer error");
        }
    }

    /*** gameRechargeGoods 创建订单并调起支付 ***/
    @Override
    public void gameRechargeGoods(String payParams) {
        // Same optional-key parsing as gameEnterServer, but into rolePayBean; any key missing from
        // this call keeps the value from the previous recharge.
        try {
            LogUtil.i(TAG, "执行了 gameRechargeGoods gamePayParams : " + payParams);
            JSONObject jsonObjectParams = new JSONObject(payParams);
            if (jsonObjectParams.has("CHANNEL_KEY")) {
                rolePayBean.channel_key = jsonObjectParams.getString("CHANNEL_KEY");
            }
            if (jsonObjectParams.has("OPEN_ID")) {
                rolePayBean.open_id = jsonObjectParams.getString("OPEN_ID");
            }

            if (jsonObjectParams.has("ROLE_ID")) {
                rolePayBean.role_id = jsonObjectParams.getString("ROLE_ID");
            }
            if (jsonObjectParams.has("ROLE_NAME")) {
                rolePayBean.role_name = jsonObjectParams.getString("ROLE_NAME");
            }
            if (jsonObjectParams.has("ROLE_LV")) {
                rolePayBean.role_lv = jsonObjectParams.getInt("ROLE_LV");
            }
            if (jsonObjectParams.has("ROLE_VIP_LV")) {
                rolePayBean.role_vip_lv = jsonObjectParams.getInt("ROLE_VIP_LV");
            }

            if (jsonObjectParams.has("SERVER_ID")) {
                rolePayBean.server_id = jsonObjectParams.getInt("SERVER_ID");
            }
            if (jsonObjectParams.has("SERVER_NAME")) {
                rolePayBean.server_name = jsonObjectParams.getString("SERVER_NAME");
            }
            if (jsonObjectParams.has("OWN_GEM")) {
                rolePayBean.own_gem = jsonObjectParams.getInt("OWN_GEM");
            }
            if (jsonObjectParams.has("STORE_PRICE")) {
                rolePayBean.store_price = jsonObjectParams.getString("STORE_PRICE");
            }
            if (jsonObjectParams.has("STORE_UNIT")) {
                rolePayBean.store_unit = jsonObjectParams.getString("STORE_UNIT");
            }
            if (jsonObjectParams.has("STORE_NAME")) {
                rolePayBean.store_name = jsonObjectParams.getString("STORE_NAME");
            }
            if (jsonObjectParams.has("STORE_ID")) {
                rolePayBean.store_id = jsonObjectParams.getString("STORE_ID");
            }
            if (jsonObjectParams.has("STORE_GIFT")) {
                rolePayBean.store_gift = jsonObjectParams.getString("STORE_GIFT");
            }
            if (jsonObjectParams.has("GET_GOODS")) {
                rolePayBean.get_goods = jsonObjectParams.getString("GET_GOODS");
            }
            if (jsonObjectParams.has("EXTRA_GOODS")) {
                rolePayBean.extra_goods = jsonObjectParams.getString("EXTRA_GOODS");
            }
            if (jsonObjectParams.has("ZHE")) {
                // The boolean is stored as 1 or 0 because the order URL receives it as text: true
                // becomes "1".
                rolePayBean.zhe = jsonObjectParams.getBoolean("ZHE") ? 1 : 0;
            }

            // The check runs after the fields are stored, so rolePayBean is updated even when the
            // recharge is refused; no dialog is shown and no FAIL message is posted, only the
            // toast.
            if (IsEmpty.isEmpty(sdk_openID) || IsEmpty.isEmpty(game_openID)) {
                MakeText.toast(GameActivity.gameActivity, GetResource.getResourceString(GameActivity.gameActivity, "qile_pay_check_error"));
                return;
            }

            LogUtil.i(TAG, "支付sdk_openID = " + sdk_openID);
            LogUtil.i(TAG, "支付game_openID = " + game_openID);

            // Shown on the caller's thread before the background task; every outcome the task
            // checks ends by posting PAY_ORDER_SUCCESS or PAY_ORDER_FAIL, and the handler closes
            // the dialog on both.
            ShowLoadingDialog.showLoadingDialog(GameActivity.gameActivity);
            ThreadPoolUtil.threadCachedPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Joins the fields with underscores and a millisecond timestamp, so each
                    // attempt gets a distinct value: channel "c1", server 3, store "s9", price
                    // "6", role "r7", openID "u1" give "c1_3_s9_6_<millis>_r7_u1". The role id
                    // comes from roleBean, not rolePayBean.
                    rolePayBean.pay_extra = rolePayBean.channel_key + "_" + rolePayBean.server_id + "_" +
                            rolePayBean.store_id + "_" + rolePayBean.store_price + "_" + System.currentTimeMillis() + "_" + roleBean.role_id + "_" + game_openID;

                    // The MD5 input is store_id, store_gift and pay_extra joined with no
                    // separator; changing their order changes the sign.
                    String sign = MD5.getMD5(rolePayBean.store_id + rolePayBean.store_gift + rolePayBean.pay_extra);

                    // The arguments must stay in the order of the placeholders in URL_PAY_ORDER;
                    // "remark" is sent as a literal and zhe is converted to its text form.
                    String urlStr = String.format(HttpURL.URL_PAY_ORDER, rolePayBean.channel_key, game_openID, rolePayBean.server_id,
                            rolePayBean.role_id, rolePayBean.store_id, rolePayBean.store_price, "remark", rolePayBean.pay_extra, rolePayBean.store_gift, sign, rolePayBean.zhe + "");
                    HttpManager httpManager = new HttpManager(GameActivity.gameActivity);
                    // The request blocks this pool thread until it returns; an empty body is
                    // treated as a failed order request.
                    String httpString = httpManager.httpGET(urlStr);
                    LogUtil.i(TAG, "创建cp支付订单结果 : " + httpString);
                    if (IsEmpty.isEmpty(httpString)) {
                        // 订单请求失败
                        handler.sendEmptyMessage(ConstantPlatform.PAY_ORDER_FAIL);
                        return;
                    }

                    // When servers_type is 10, the body must be JSON with order_id and pay_money,
                    // and a missing key fails the order. Otherwise the whole body is taken as the
                    // order id and pay_money keeps its previous value.
                    if (SdkTxtBean.getInstance().servers_type == 10) {
                        try {
                            JSONObject json = new JSONObject(httpString);
                            rolePayBean.pay_order = json.getString("order_id");
                            rolePayBean.pay_money = json.getString("pay_money");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(ConstantPlatform.PAY_ORDER_FAIL);
                            return;
                        }
                    } else {
                        rolePayBean.pay_order = httpString;
                    }

                    // Catches responses that parsed but produced an empty order id.
                    if (IsEmpty.isEmpty(rolePayBean.pay_order)) {
                        handler.sendEmptyMessage(ConstantPlatform.PAY_ORDER_FAIL);
                        return;
                    }

                    // The snapshot is taken on the pool thread after pay_order is set, and it
                    // travels in msg.obj to the PAY_ORDER_SUCCESS case.
                    PayOrderBean payOrderBeanGame = getPayOrderBean();
                    payOrderBeanGame.pay_order = rolePayBean.pay_order;
                    Message message = new Message();
                    message.what = ConstantPlatform.PAY_ORDER_SUCCESS;
                    message.obj = payOrderBeanGame;
                    handler.sendMessage(message);
                }
            });
        } catch (JSONException e) {
            // Only parsing of payParams on the caller's thread reaches here, before any dialog is
            // shown; the posted FAIL still calls stopLoadingDialog and shows the pay-order-error
            // toast.
            e.printStackTrace();
            LogUtil.i(TAG, "支付异常gameRechargeGoods error");
            handler.sendEmptyMessage(ConstantPlatform.PAY_ORDER_FAIL);
        }
    }

    /*** paySuccessSDK 支付成功的sdk接口 ***/
    @Override
    public void paySuccessSDK(String payCallbackParams) {

    }

    /*** gameRechargeResultCallback 支付返回回调接口 ***/
    @Override
    public void gameRechargeResultCallback(String gamePayCallbackParams) {

    }

    /*** gameLevelUp 玩家升级，等级改变 ***/
    @Override
    public void gameLevelUp(int level) {
        // Changes only the level in the shared roleBean and then posts the level event for upload.
        roleBean.role_lv = level;
        handler.sendEmptyMessage(ConstantGameEvent.EVENT_UPDATE_LEVEL);
    }

    /*** gameName 获取游戏名称 ***/
    @Override
    public String gameName() {
        // Name and version values come from the PackageBean singleton built from the running
        // GameActivity.
        return PackageBean.getInstance(GameActivity.gameActivity).getApkName();
    }

    /*** gamePackageVersionName 获取游戏包版本名 ***/
    @Override
    public String gamePackageVersionName() {
        return PackageBean.getInstance(GameActivity.gameActivity).getVersionName();
    }

    /*** gamePackageVersionCode 获取游戏包版本号 ***/
    @Override
    public int gamePackageVersionCode() {
        return PackageBean.getInstance(GameActivity.gameActivity).getVersionCode();
    }

    /*** gameDevices 获取手机设备信息 ***/
    @Override
    public String gameDevices() {
        // Collects device fields and returns them as one JSON object, with NETWORK holding the
        // integer from NetworkState.
        DeviceBean device = new DeviceBean(GameActivity.gameActivity);
        LogUtil.i(TAG, "设备信息：" + device.toString());
        String sdkDevice = device.getDevice_id();
        String sdkMac = device.getMac();
        String sdkPhoneBrand = device.getBrand();
        String sdkPhoneModel = device.getPhone_model();
        String sdkPhoneVersion = device.getDevice_version();
        int sdkNetWork = NetworkState.getNetWorkState(GameActivity.gameActivity);
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MAC", sdkMac);
            jsonObject.put("DEVICE_ID", sdkDevice);
            jsonObject.put("NETWORK", sdkNetWork);
            jsonObject.put("PHONE_BRAND", sdkPhoneBrand);
            jsonObject.put("PHONE_MODEL", sdkPhoneModel);
            jsonObject.put("PHONE_SYSTEM_VERSION", sdkPhoneVersion);
            // json is assigned only after every put succeeds, so a failed put returns "" rather
            // than a partial object.
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "执行了gameDevices ： " + json);
        return json;
    }

    // 游戏渠道相关的一些配置
    @Override
    public void gameControl(String params) {
        // All three keys are required because getString throws when one is missing; fields
        // assigned before the missing key stay changed, so without SERVER_IP the channel and
        // version are still updated.
        try {
            JSONObject jsonObjectParams = new JSONObject(params);
            GameControlBean gameControlBean = GameControlBean.getInstance();
            gameControlBean.gameChannel = jsonObjectParams.getString("CHANNEL_KEY");
            gameControlBean.gameVersion = jsonObjectParams.getString("GAME_VERSION");
            gameControlBean.gameServer = jsonObjectParams.getString("SERVER_IP");
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "获取gameControl error");
        }
    }

    // 安装新包
    @Override
    public void gameInstallAPK(String newPackagePath) {
        InstallApk.installApk(GameActivity.gameActivity, newPackagePath);
    }

    // 触发事件
    @Override
    public void gameTATrackEvent(String eventName, String properties) {
        // Splash and update events go through trackFirstEvent; role creation and role login first
        // call login with the current role_id when it is non-empty, then track; any other name is
        // tracked directly.
        if ("ta_app_splash".equals(eventName) || "ta_app_update".equals(eventName)) {
            TAUploadData.getInstance().trackFirstEvent(eventName, properties);
        } else if ("create_role".equals(eventName) || "role_login".equals(eventName)) {
            LogUtil.i(TAG, "执行了 数数事件：" + eventName + " ,role_id = " + roleBean.role_id);
            if (!IsEmpty.isEmpty(roleBean.role_id)) {
                TAUploadData.getInstance().login(roleBean.role_id);
            }
            TAUploadData.getInstance().trackEvent(eventName, properties);
        } else {
            TAUploadData.getInstance().trackEvent(eventName, properties);
        }
    }

    // 设置动态公共属性
    @Override
    public void gameTASuperProperties(String properties) {
        // When the JSON has account_id, its value is replaced by sdk_openID before sending:
        // {"account_id":"x","lv":3} is sent with account_id set to the current sdk_openID. Invalid
        // JSON sends nothing.
        try {
            JSONObject jsonObject = new JSONObject(properties);
            if (jsonObject.has("account_id")) {
                jsonObject.put("account_id", sdk_openID);
                TAUploadData.getInstance().setSuperProperties(jsonObject.toString());
            } else {
                TAUploadData.getInstance().setSuperProperties(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 设置用户属性
    @Override
    public void gameTAUserProperties(String properties, String type) {
        // Same account_id substitution as the super properties, with type passed through
        // unchanged.
        try {
            JSONObject jsonObject = new JSONObject(properties);
            if (jsonObject.has("account_id")) {
                jsonObject.put("account_id", sdk_openID);
                TAUploadData.getInstance().userProperties(jsonObject.toString(), type);
            } else {
                TAUploadData.getInstance().userProperties(properties, type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 游戏重启APP
    @Override
    public void gameRestartAPP() {
        // Uses the app's own launch intent; when there is none, nothing is scheduled and the app
        // keeps running.
        Intent intent = GameActivity.gameActivity.getApplication().getPackageManager().getLaunchIntentForPackage(GameActivity.gameActivity.getPackageName());
        if (intent != null) {
            LogUtil.i(TAG, "执行了游戏重启，请稍后...");
            // The restart runs 500 ms later on the looper of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The relaunch is started with NEW_TASK and CLEAR_TASK before the process is
                    // killed, so the fresh launch has already been requested when this process
                    // ends.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    GameActivity.gameActivity.startActivity(intent);
                    GameActivity.gameActivity.overridePendingTransition(0, 0);
                    ActivityManager mActivityManager = (ActivityManager) GameActivity.gameActivity.getSystemService(Context.ACTIVITY_SERVICE);
                    mActivityManager.killBackgroundProcesses(GameActivity.gameActivity.getPackageName());
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    GameActivity.gameActivity.finish();
                }
            }, 500);
        }
    }

    // 游戏客服按钮是否显示
    @Override
    public boolean gameCustomerServiceControl() {
        // Base builds hide customer service; subclasses override this and the other show-flags
        // that return false.
        return false;
    }

    // 游戏客服
    @Override
    public void gameCustomerService() {

    }

    // AF事件
    @Override
    public void gameAFEvent(String eventName, String properties) {

    }

    // 游戏sdk控制接口
    @Override
    public String gameSDKControls() {
        // Exposes the three SDK control flags to the game as one JSON string, or "" if building it
        // throws.
        SdkControlBean sdkControlBean = SdkControlBean.getInstance(GameManager.gameActivity);
        LogUtil.i(TAG, "SdkControlBean：" + sdkControlBean.toString());
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("USE_PRIVACY", sdkControlBean.USE_PRIVACY);
            jsonObject.put("USE_PRIVACY_CHECK", sdkControlBean.USE_PRIVACY_CHECK);
            jsonObject.put("USE_MINI_GAME", sdkControlBean.USE_MINI_GAME);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "执行了gameSDKControls： " + json);
        return json;
    }

    // 苹果内购防漏单接口
    @Override
    public void gameAppleLink() {

    }

    // 谷歌防漏单
    @Override
    public void gameGoogleLink() {

    }

    // 苹果内购防漏单按钮是否显示
    @Override
    public boolean gameShowAppleLink() {
        return false;
    }

    // 谷歌防漏单按钮是否显示
    @Override
    public boolean gameShowGoogleLink() {
        return false;
    }

    // 应用商店评分接口
    @Override
    public void gameAppStoreScore() {

    }

    // 游戏中账号点击的接口
    @Override
    public void gameUserCenterClick() {

    }

    // 游戏中账号按钮是否显示
    @Override
    public boolean gameUserCenterShow() {
        return false;
    }

    @Override
    public void gameTransferClick() {

    }

    // 游戏记录服务器数据接口
    @Override
    public void gameUserGameData(int type) {

    }

    // 游戏记录服务器数据接口
    @Override
    public void gameUserGameData(int type, String content) {

    }

    // 游戏退登录接口
    @Override
    public void gameReturnLogin() {
        // Clears every stored login value, so gameRechargeGoods refuses payment until new login
        // info is saved.
        LogUtil.i(TAG, "执行了 gameReturnLogin，isEnterServer = " + isEnterServer);
        sdk_openID = "";
        game_openID = "";
        sdk_token = "";
        sdk_timestamp = "";
        sdk_login_extra = "";
        // The script side gets empty login info and is sent back to login; the posted logout event
        // then runs the logout upload through uploadGameData.
        JsPlatform.gameSaveLoginInfo("", "", "", "");
        JsPlatform.gameReturnLogin();
        handler.sendEmptyMessage(ConstantGameEvent.EVENT_LOGOUT_SERVER);
        isEnterServer = false;
    }

    // 游戏保存登录信息
    @Override
    public void gameSaveLoginInfo(String sdkOpenID, String gameOpenID, String sdkToken, String sdkTimestamp, String sdkExtra) {
        LogUtil.i(TAG, "登录sdkOpenID = " + sdkOpenID + " ,gameOpenID = " + gameOpenID + " ,sdkTimestamp = " + sdkTimestamp + " ,sdkExtra = " + sdkExtra);
        LogUtil.i(TAG, "执行了gameSaveLoginInfo，isEnterServer = " + isEnterServer);
        sdk_openID = sdkOpenID;
        game_openID = gameOpenID;
        sdk_token = sdkToken;
        sdk_timestamp = sdkTimestamp;
        sdk_login_extra = sdkExtra;
        // A login arriving while a role is in a server is handled as an account switch: the game
        // returns to login and a logout is uploaded before the new values reach the script side.
        if (isEnterServer) {
            JsPlatform.gameReturnLogin();
            handler.sendEmptyMessage(ConstantGameEvent.EVENT_LOGOUT_SERVER);
            isEnterServer = false;
        }
        // The script side receives sdkOpenID, token, timestamp and extra, but not gameOpenID.
        JsPlatform.gameSaveLoginInfo(sdkOpenID, sdkToken, sdkTimestamp, sdkExtra);
        // An empty sdkOpenID still stores the values but posts no login-success event.
        if (!IsEmpty.isEmpty(sdkOpenID)) {
            handler.sendEmptyMessage(ConstantGameEvent.EVENT_SDK_LOGIN_SUCCESS);
        }
    }

    // 游戏删除账号是否显示
    @Override
    public boolean gameShowDeleteAccount() {
        return false;
    }

    // 游戏删除账号接口
    @Override
    public void gameDeleteAccount() {

    }

    // 游戏切换账号接口
    @Override
    public void gameChangeAccount() {
    }


    /**
     * 生命周期区域
     **/

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // exitGame is called for every key event and false is always returned; the listener fires
        // only when a subclass implements exitGame, and only a confirmed exit posts EXIT_GAME.
        exitGame(new ExitGameListener() {
            @Override
            public void exitSuccess() {
                handler.sendEmptyMessage(ConstantGameEvent.EVENT_EXIT_GAME);
            }

            @Override
            public void exitCancel() {

            }

            @Override
            public void exitFail() {

            }
        });

        return false;
    }

    /**
     * Empty in the base version, so no listener callback ever runs unless a subclass overrides it.
     */
    public void exitGame(ExitGameListener exitGameListener) {

    }

    /**
     * Activity lifecycle and result callbacks forwarded by the host are all empty here, for
     * channel subclasses to implement.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {

    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onStart() {

    }
}
