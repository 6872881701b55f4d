/*
 * Covers a recharge: gameRechargeGoods shows a loading dialog, asks the server's
 * /thirdpay/create_order for an order, then passes that order to YdSdk's pay. Every test starts
 * logged in: launch, init and SDK login, then a wait for the save script. This sets
 * AsPlatformSDK.sdk_openID, which pay uses as its uid. The helpers read the request URL from the
 * HttpManager log and the server's answer from the AsPlatformSDK log. A change of account clears
 * the login, after which a recharge is refused.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;

import com.galrarex.elayzjzhe2.R;
import com.zalrilin.qile.bean.SdkTxtBean;
import com.zalrilin.qile.sdk.AsPlatformSDK;

import org.cocos2dx.javascript.JsPlatform;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

/** Jobs 8 and 9: a recharge through the game's server and the SDK's billing, and a change of account. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * The goods carry price 6, name 60钻石, store id 7, gift g5, channel ch1, server 3 and role r1;
     * the id and gift reappear in the signature check.
     */
    private static final String GOODS = "{\"STORE_PRICE\":\"6\",\"STORE_NAME\":\"60钻石\",\"STORE_ID\":\"7\","
            + "\"STORE_GIFT\":\"g5\",\"CHANNEL_KEY\":\"ch1\",\"SERVER_ID\":3,\"ROLE_ID\":\"r1\"}";

    @Rule
    public final AppHarness.Server server = new AppHarness.Server(0);

    @Before
    public void launchAndLogIn() {
        AppHarness.launch();
        JsPlatform.gameInitSuccess();
        JsPlatform.gameLoginSDK();
        // Waits for the login's save script so that the account exists before any recharge; the
        // result of until is not checked here.
        AppHarness.until(() -> !AppHarness.logs("JsBridge").isEmpty());
    }

    @Test
    public void rechargeMakesAnOrderAndHandsItToTheSdksBilling() throws Exception {
        JsPlatform.gameRechargeGoods(GOODS);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog shows while the order request is out and has closed by the time pay is
        // logged.
        assertTrue(AppHarness.until(() -> AppHarness.logged("YdSdk", "pay ")));
        assertFalse(loading.isShowing());

        Uri request = Uri.parse(orderRequest());
        // The sign is the MD5 of STORE_ID, then STORE_GIFT, then the exdata query value,
        // concatenated in that order. For this goods that is md5("7" + "g5" + exdata).
        assertEquals(md5("7" + "g5" + request.getQueryParameter("exdata")), request.getQueryParameter("sign"));
        // Here the answer is JSON, and the order_id field taken from it is the order that pay
        // receives.
        String orderId = new JSONObject(orderAnswer()).getString("order_id");
        assertTrue(AppHarness.logged("YdSdk", "pay orderId=" + orderId + " goodsName=60钻石 uid="
                + AsPlatformSDK.sdk_openID + " productNo=1001 price=6 "));
    }

    @Test
    public void withServersTypeOtherThanTenTheWholeAnswerIsTheOrderId() throws Exception {
        server.restart(0);
        // With servers_type set to 0, the whole answer is taken as the order id; this answer is
        // all digits.
        SdkTxtBean.getInstance().servers_type = 0;

        JsPlatform.gameRechargeGoods(GOODS);
        assertTrue(AppHarness.until(() -> AppHarness.logged("YdSdk", "pay ")));
        assertTrue(orderAnswer().matches("\\d+"));
        assertTrue(AppHarness.logged("YdSdk", "pay orderId=" + orderAnswer() + " "));
    }

    @Test
    public void noAnswerFromTheServerToastsTheOrderError() {
        // With the server stopped no answer comes, so the dialog closes, the order-error toast
        // shows, and pay is never called.
        server.stop();
        JsPlatform.gameRechargeGoods(GOODS);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.until(() -> !loading.isShowing()));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qile_pay_order_error),
                ShadowToast.getTextOfLatestToast());
        assertFalse(AppHarness.logged("YdSdk", "pay "));
    }

    @Test
    public void anAnswerThatIsNotAnOrderToastsTheOrderErrorAndPaysNoEarlierOrder() throws Exception {
        JsPlatform.gameRechargeGoods(GOODS);
        assertTrue(AppHarness.until(() -> AppHarness.logged("YdSdk", "pay ")));
        // After one paid order the server is restarted, and the second answer is not an order.
        server.restart(0);

        JsPlatform.gameRechargeGoods(GOODS);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.until(() -> !loading.isShowing()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qile_pay_order_error),
                ShadowToast.getTextOfLatestToast());
        // Exactly one pay line shows that the failed second request did not pay the first order
        // again.
        assertEquals(1, AppHarness.logs("YdSdk").stream().filter(line -> line.startsWith("pay ")).count());
    }

    @Test
    public void changeOfAccountReturnsTheGameToItsLoginAndLogsOut() {
        // The role enters a server first, and the count of scripts is taken so that only the two
        // new ones are checked.
        JsPlatform.gameEnterServer("{\"ROLE_ID\":\"r1\",\"SERVER_ID\":3}");
        int before = AppHarness.logs("JsBridge").size();
        JsPlatform.gameChangeAccount();
        assertTrue(AppHarness.until(() -> AppHarness.logs("JsBridge").size() == before + 2));

        List<String> scripts = AppHarness.logs("JsBridge");
        // Logging out first saves an account with all four fields empty, then sends
        // GameReturnLogin, in that order.
        assertEquals("evalString: SDKManager.java_call_js.GameSaveLoginInfo(\"\",\"\",\"\",\"\");", scripts.get(before));
        assertEquals("evalString: SDKManager.java_call_js.GameReturnLogin();", scripts.get(before + 1));

        // The toast is read without waiting, so the pay-check error comes straight from the
        // missing account, not from a server answer.
        JsPlatform.gameRechargeGoods(GOODS);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qile_pay_check_error),
                ShadowToast.getTextOfLatestToast());
    }

    private static String orderRequest() {
        for (String line : AppHarness.logs("HttpManager")) {
            if (line.contains("/thirdpay/create_order?")) {
                // A log line reads get请求,请求url = <url> ,响应结果..., so the URL is cut out between the
                // prefix and that marker.
                return line.substring("get请求,请求url = ".length(), line.indexOf(" ,响应结果"));
            }
        }
        throw new AssertionError("no create_order request");
    }

    private static String orderAnswer() {
        for (String line : AppHarness.logs("AsPlatformSDK")) {
            // Only the first matching answer is returned, even when several orders were made.
            if (line.startsWith("创建cp支付订单结果 : ")) {
                return line.substring("创建cp支付订单结果 : ".length());
            }
        }
        throw new AssertionError("no create_order answer");
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as positive, and %032x pads to 32 lowercase
        // hex digits so leading zero bytes are kept.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
