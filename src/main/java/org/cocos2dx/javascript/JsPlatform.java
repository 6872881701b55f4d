/*
 * Bridges the Cocos2d-x JavaScript layer and the Android game activity through static methods.
 * Most methods log a Chinese tag line through LogUtil and forward their arguments unchanged to the
 * GameActivity held in the shared static field, returning that activity's answer where there is
 * one. The last three methods run in the other direction: they schedule a Runnable on the GL
 * thread that builds a JavaScript call string and evaluates it through
 * Cocos2dxJavascriptJavaBridge. The shared field is filled once, when the class initializes, so
 * GameActivity.gameActivity must already be assigned before any method here is first reached.
 */
package org.cocos2dx.javascript;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.util.LogUtil;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JsPlatform {

	private static final String TAG = "JsPlatform";
	/**
	 * Public and non-final, so other code may reassign it; every forwarding method dereferences it
	 * without a null check, so a null here surfaces as a NullPointerException in the caller.
	 */
	public static GameActivity gameActivity;

	static{
		// Copies the activity reference at class-initialization time; later changes to
		// GameActivity.gameActivity are not seen here unless this field is set again.
		gameActivity = GameActivity.gameActivity;
	}

	public static void gameInitSuccess() {
		LogUtil.i(TAG,"执行了 gameInitSuccess");
		gameActivity.gameInitSuccess();
	}

	public static boolean gameUseSDK() {
		LogUtil.i(TAG,"执行了 gameUseSDK");
		return gameActivity.gameUseSDK();
	}
	
	public static void gameLogin(String json) {
		LogUtil.i(TAG,"执行了 gameLogin");
		gameActivity.gameLogin(json);
	}
	
	public static void gameLoginSDK() {
		LogUtil.i(TAG,"执行了 gameLoginSDK");
		gameActivity.gameLoginSDK();
	}

	/**
	 * Overload of the no-argument login; Java picks it by argument count, and unlike the other
	 * forwarders it also logs the raw parameter string.
	 */
	public static void gameLoginSDK(String gameParams) {
		LogUtil.i(TAG,"执行了 gameLoginSDK, gameParams = " + gameParams);
		gameActivity.gameLoginSDK(gameParams);
	}

	public static void gameEnterServer(String json) {
		LogUtil.i(TAG,"执行了 gameEnterServer");
		gameActivity.gameEnterServer(json);
	}
	
	//协议商品参数
	public static void gameRechargeGoods(String json) {
		LogUtil.i(TAG,"执行了 gameRechargeGoods");
		gameActivity.gameRechargeGoods(json);
	}

	public static void gameRechargeResultCallback(String json) {
		LogUtil.i(TAG,"执行了 gameRechargeResultCallback");
		gameActivity.gameRechargeResultCallback(json);
	}
	
	public static void gameLevelUp(int level) {
		LogUtil.i(TAG,"执行了 gameLevelUp");
		gameActivity.gameLevelUp(level);
	}
	
	public static void gameChangeAccount() {
		LogUtil.i(TAG,"执行了 gameChangeAccount");
		gameActivity.gameChangeAccount();
	}
	
	public static int gamePackageVersionCode() {
		LogUtil.i(TAG,"执行了 gamePackageVersionCode");
		return gameActivity.gamePackageVersionCode();
	}
	
	public static String gamePackageVersionName() {
		LogUtil.i(TAG,"执行了 gamePackageVersionName");
		return gameActivity.gamePackageVersionName();
	}
	
	public static String gameName() {
		LogUtil.i(TAG,"执行了 gameName");
		return gameActivity.gameName();
	}
	
	public static String gameDevices() {
		LogUtil.i(TAG,"执行了 gameDevices");
		return gameActivity.gameDevices();
	}
	
	public static void gameControl(String json) {
		LogUtil.i(TAG,"执行了 gameControl");
		gameActivity.gameControl(json);
	}

	public static void gameInstallAPK(String path) {
		LogUtil.i(TAG,"执行了 gameInstallAPK");
		gameActivity.gameInstallAPK(path);
	}

	/**
	 * Overload chosen when only the type is passed; the two-argument form further down forwards
	 * both type and data.
	 */
	public static void gameUserGameData(int type) {
		LogUtil.i(TAG,"执行了 gameUserGameData");
		gameActivity.gameUserGameData(type);
	}
	
	public static void gameTATrackEvent(String eventName ,String properties){
		LogUtil.i(TAG,"执行了 gameTATrackEvent");
		gameActivity.gameTATrackEvent(eventName,properties);
	}
	
	public static void gameTASuperProperties(String properties){
		LogUtil.i(TAG,"执行了 gameTASuperProperties");
		gameActivity.gameTASuperProperties(properties);
	}
	
	public static void gameTAUserProperties(String properties,String type){
		LogUtil.i(TAG,"执行了 gameTAUserProperties");
		gameActivity.gameTAUserProperties(properties,type);
	}
	
	public static void gameUserGameData(int type , String data){
		LogUtil.i(TAG,"执行了 gameUserGameData");
		gameActivity.gameUserGameData(type,data);
	}

	public static void gameRestartAPP() {
		LogUtil.i(TAG,"执行了 gameRestartAPP");
		gameActivity.gameRestartAPP();
	}

	public static String gameSDKControls() {
		LogUtil.i(TAG,"执行了 gameSDKControls");
		return gameActivity.gameSDKControls();
	}

	public static boolean gameCustomerServiceControl() {
		LogUtil.i(TAG,"执行了 gameCustomerServiceControl");
		return gameActivity.gameCustomerServiceControl();
	}
	public static void gameCustomerService() {
		LogUtil.i(TAG,"执行了 gameCustomerService");
		gameActivity.gameCustomerService();
	}
	
	//Google绑定入口
	public static boolean gameShowGoogleLink() { 
		LogUtil.i(TAG,"执行了 gameShowGoogleLink");
		return gameActivity.gameShowGoogleLink(); 
	}

	//Google绑定
	public static void gameGoogleLink() { 
		LogUtil.i(TAG,"执行了 gameGoogleLink");
		gameActivity.gameGoogleLink(); 
	}

	//Apple绑定入口
	public static boolean gameShowAppleLink() { 
		LogUtil.i(TAG,"执行了 gameShowAppleLink");
		return gameActivity.gameShowAppleLink(); 
	}

	//Apple绑定
	public static void gameAppleLink() { 
		LogUtil.i(TAG,"执行了 gameAppleLink");
		gameActivity.gameAppleLink(); 
	}

	//AppsFlyer的调用
	public static void gameAFEvent(String eventName ,String properties){
		LogUtil.i(TAG,"执行了 gameAFEvent");
		gameActivity.gameAFEvent(eventName,properties);
	}

	//删除账号入口
	public static boolean gameShowDeleteAccount() {
		LogUtil.i(TAG,"执行了 gameShowDeleteAccount");
		return gameActivity.gameShowDeleteAccount();
	}

	//删除账号
	public static void gameDeleteAccount() {
		LogUtil.i(TAG,"执行了 gameDeleteAccount");
		gameActivity.gameDeleteAccount();
	}
	
	//游戏内的转服功能回调
	public static void gameTransferClick()
	{
		LogUtil.i(TAG,"执行了 gameTransferClick");
		gameActivity.gameTransferClick();
	}

	//调用SDK的评星
	public static void gameAppStoreScore()
	{
		LogUtil.i(TAG,"执行了 gameAppStoreScore");
		gameActivity.gameAppStoreScore();
	}

	//是否展示SDK的用户中心的入口
	public static boolean gameUserCenterShow() { 
		LogUtil.i(TAG,"执行了 gameUserCenterShow");
		return gameActivity.gameUserCenterShow(); 
	}

	//点击用户中心
	public static void gameUserCenterClick() { 
		LogUtil.i(TAG,"执行了 gameUserCenterClick");
		gameActivity.gameUserCenterClick(); 
	}

	public static void gameReturnLogin() {
		
		// Evaluation is posted to the GL thread, where the Cocos2d-x JavaScript engine runs, so
		// this method returns before the script executes.
		gameActivity.runOnGLThread(new Runnable() {
			
			public void run() {
				LogUtil.i(TAG,"执行了 gameReturnLogin");
				// Calls a fixed JavaScript function with no arguments, so no escaping is needed
				// here.
				Cocos2dxJavascriptJavaBridge.evalString("SDKManager.java_call_js.GameReturnLogin();");
			}
		});
	
	}

	/**
	 * All four values are captured as finals so the anonymous Runnable can read them later on the
	 * GL thread.
	 */
	public static void gameSaveLoginInfo(final String sdkOpenID, final String sdkToken, final String sdkTimestamp, final String sdkExtra) {
		
		gameActivity.runOnGLThread(new Runnable() {
			
			public void run() {
				LogUtil.i(TAG,"执行了 gameSaveLoginInfo(final String sdkOpenID, final String sdkToken, final String sdkTimestamp, final String sdkExtra)");
				String openID = sdkOpenID;
				String token = sdkToken;
				String time = sdkTimestamp;
				String ext = sdkExtra;

				// escape for use inside a JS string literal
				openID = openID.replace("\\", "\\\\").replace("\"", "\\\"");
				openID = "\"" + openID + "\"";

				// Same two-step escape and wrap as the open ID, applied to the token.
				token = token.replace("\\", "\\\\").replace("\"", "\\\"");
				token = "\"" + token + "\"";

				// Same escape and wrap, applied to the timestamp, which is passed to JavaScript as
				// a string, not a number.
				time = time.replace("\\", "\\\\").replace("\"", "\\\"");
				time = "\"" + time + "\"";

				// Same escape and wrap for the extra data; only backslashes and double quotes are
				// handled, so other characters reach the script as they stand.
				ext = ext.replace("\\", "\\\\").replace("\"", "\\\"");
				ext = "\"" + ext + "\"";
				LogUtil.i(TAG,"执行了 SDKManager.java_call_js.GameSaveLoginInfo(" + openID + "," + token + "," + time + "," + ext + ");");

				// Builds one statement with the four quoted literals in parameter order: open ID,
				// token, time, extra.
				Cocos2dxJavascriptJavaBridge.evalString("SDKManager.java_call_js.GameSaveLoginInfo("+openID+","+ token +"," + time + "," + ext + ");");
				
			}
		});
	}

	/**
	 * Also runs on the GL thread; the second and third parameters are kept in locals named
	 * birthday and uid, and their order is preserved into the script call.
	 */
	public static void gameAntiAddiction(final String useSDKCheckIDCard, final String realName, final String idCardNo) {
		
		gameActivity.runOnGLThread(new Runnable() {
			
			public void run() {
				LogUtil.i(TAG,"执行了 gameAntiAddiction(final String useSDKCheckIDCard, final String birthday, final String sdkUid)");
				String checkIDCard = useSDKCheckIDCard;
				String birthday    = realName;
				String uid 		   = idCardNo;

				// escape for use inside a JS string literal
				checkIDCard = checkIDCard.replace("\\", "\\\\").replace("\"", "\\\"");
				checkIDCard = "\"" + checkIDCard + "\"";

				birthday = birthday.replace("\\", "\\\\").replace("\"", "\\\"");
				birthday = "\"" + birthday + "\"";

				uid = uid.replace("\\", "\\\\").replace("\"", "\\\"");
				uid = "\"" + uid + "\"";
				LogUtil.i(TAG,"执行了 gg.sdkMgr.gameAntiAddiction(" + checkIDCard + "," + birthday + "," + uid + ");");
				// Calls a different JavaScript object than the login methods, passing the three
				// escaped literals in parameter order.
				Cocos2dxJavascriptJavaBridge.evalString("gg.sdkMgr.gameAntiAddiction("+checkIDCard+","+ birthday +"," + uid + ");");
			}
		});
	}
}
