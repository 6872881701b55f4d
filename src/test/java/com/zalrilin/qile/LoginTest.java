/*
 * Drives the SDK's init and login through JsPlatform and checks the script the game receives, as
 * logged under the JsBridge tag. gameInitSuccess must come first for a direct login: it logs the
 * init with the channel's appId and key. A login asked for earlier retries until the SDK is ready.
 * savedLogin rebuilds the expected GameSaveLoginInfo script from the last login answer in the
 * YdSdk log, so no test hardcodes the key or token.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravitor.common.YdSdk;
import com.zalrilin.qile.activity.GameActivity;

import org.cocos2dx.javascript.JsPlatform;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 3 and 4: the SDK's init with the channel parameters, and the SDK login that the game gets. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final AppHarness.Server server = new AppHarness.Server(0);

    @Before
    public void launch() {
        AppHarness.launch();
    }

    @Test
    public void initThenLoginSavesTheSdkAccountInTheGame() throws Exception {
        JsPlatform.gameInitSuccess();
        // The appId and appKey in this line come from the channel parameters that the launch
        // loaded.
        assertTrue(AppHarness.logged("YdSdk", "init appId=10001 appKey=sample-open-key"));

        JsPlatform.gameLoginSDK();
        // The script reaches the bridge asynchronously, so the test polls; get(0) asserts the save
        // is the first script the game sees.
        assertTrue(AppHarness.until(() -> !AppHarness.logs("JsBridge").isEmpty()));
        assertEquals(savedLogin(), AppHarness.logs("JsBridge").get(0));
    }

    @Test
    public void loginBeforeInitRetriesEveryTwoSecondsUntilTheSdkIsReady() throws Exception {
        // With no init yet, nothing happens for 1900 ms. The retry at about 2 s runs the init but
        // logs no login answer, and by about 4 s the next retry has logged in.
        JsPlatform.gameLoginSDK();
        AppHarness.settle(1900);
        assertFalse(AppHarness.logged("YdSdk", "init"));

        AppHarness.settle(200);
        assertTrue(AppHarness.logged("YdSdk", "init"));
        assertFalse(AppHarness.logged("YdSdk", "login answers"));

        AppHarness.settle(2000);
        assertTrue(AppHarness.logged("YdSdk", "login answers"));
        assertTrue(AppHarness.until(() -> !AppHarness.logs("JsBridge").isEmpty()));
        assertEquals(savedLogin(), AppHarness.logs("JsBridge").get(0));
    }

    @Test
    public void theLoginScriptEscapesQuotesAndBackslashes() {
        // Each quote becomes \" and each backslash becomes \\. For example, e\"f (four characters)
        // becomes e\\\"f, and the empty fourth argument stays an empty string.
        JsPlatform.gameSaveLoginInfo("a\"b", "c\\d", "e\\\"f", "");
        assertTrue(AppHarness.until(() -> !AppHarness.logs("JsBridge").isEmpty()));
        assertEquals("evalString: SDKManager.java_call_js.GameSaveLoginInfo(\"a\\\"b\",\"c\\\\d\",\"e\\\\\\\"f\",\"\");",
                AppHarness.logs("JsBridge").get(0));
    }

    @Test
    public void aLoginWhileInAServerFirstReturnsTheGameToItsLogin() throws Exception {
        JsPlatform.gameInitSuccess();
        // Entering a server first marks the game as inside one, which changes what an SDK-side
        // login sends.
        JsPlatform.gameEnterServer("{\"ROLE_ID\":\"r1\",\"SERVER_ID\":1}");
        // The SDK signs in from its own screen (an account switch), not at the game's request.
        YdSdk.getInstance().login(GameActivity.gameActivity);
        // Two scripts are awaited: GameReturnLogin to leave the server, then the save of the new
        // account.
        assertTrue(AppHarness.until(() -> AppHarness.logs("JsBridge").size() >= 2));

        List<String> scripts = AppHarness.logs("JsBridge");
        assertEquals("evalString: SDKManager.java_call_js.GameReturnLogin();", scripts.get(0));
        assertEquals(savedLogin(), scripts.get(1));
    }

    /** The script that saves the account which the SDK stand-in answered last. */
    private static String savedLogin() throws Exception {
        // Starts empty and is overwritten by every matching line, so the last login answer wins
        // when there were retries or a second login.
        String answer = "";
        for (String given : AppHarness.logs("YdSdk")) {
            answer = given.startsWith("login answers ") ? given : answer;
        }
        JSONObject login = new JSONObject(answer.substring("login answers ".length()));
        // The uid always equals the fixed device id, which ties the SDK account to the DEVICE_ID
        // seen in InfoTest.
        assertEquals("a1b2c3d4e5f60718", login.getString("uid"));
        // The script quotes uid, key and token in that order, with an empty fourth argument.
        return "evalString: SDKManager.java_call_js.GameSaveLoginInfo(\"" + login.getString("uid") + "\",\""
                + login.getString("key") + "\",\"" + login.getString("token") + "\",\"\");";
    }
}
