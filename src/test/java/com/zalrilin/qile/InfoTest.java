/*
 * Checks what JsPlatform reports about the device and the package, and what it hands on to other
 * parts. It covers filling the shared control bean, starting the system installer, restarting the
 * app, forwarding a tracked event, and the features this channel answers false to. Every test
 * first launches the app through AppHarness in the @Before method. Each test then reads its
 * outcome from intents the application started or from the AppHarness log lines kept per tag
 * (YdSdk, JsBridge, AsPlatformSDK).
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.bean.GameControlBean;

import org.cocos2dx.javascript.JsPlatform;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Jobs 10 to 16: what the game asks of the device and the package, and what it hands to the system. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * A JUnit rule, so the harness server is applied around each test method of this class.
     */
    @Rule
    public final AppHarness.Server server = new AppHarness.Server(0);

    @Before
    public void launch() {
        AppHarness.launch();
    }

    @Test
    public void devicesDescribeThisDevice() throws Exception {
        // gameDevices returns a JSON string; its fixed DEVICE_ID is the same value that LoginTest
        // expects as the uid of the SDK login.
        JSONObject device = new JSONObject(JsPlatform.gameDevices());
        assertEquals("a1b2c3d4e5f60718", device.getString("DEVICE_ID"));
        // The MAC is only checked for being non-empty, not for a particular value.
        assertFalse(device.getString("MAC").isEmpty());
        assertEquals(2, device.getInt("NETWORK"));
        // Brand, model and release are compared with Robolectric's own Build fields, so the test
        // holds whatever values those report.
        assertEquals(Build.BRAND, device.getString("PHONE_BRAND"));
        assertEquals(Build.MODEL, device.getString("PHONE_MODEL"));
        assertEquals(Build.VERSION.RELEASE, device.getString("PHONE_SYSTEM_VERSION"));
    }

    @Test
    public void nameAndVersionComeFromThePackage() {
        assertEquals("游戏", JsPlatform.gameName());
        assertEquals("6.4.0.35", JsPlatform.gamePackageVersionName());
        assertEquals(80, JsPlatform.gamePackageVersionCode());
    }

    @Test
    public void gameControlFillsTheControlBean() {
        // The CHANNEL_KEY, GAME_VERSION and SERVER_IP keys land in gameChannel, gameVersion and
        // gameServer. Because the bean is read through getInstance, the values stay for any later
        // read in the same process.
        JsPlatform.gameControl("{\"CHANNEL_KEY\":\"ch9\",\"GAME_VERSION\":\"1.2.3\",\"SERVER_IP\":\"s1.example\"}");
        GameControlBean control = GameControlBean.getInstance();
        assertEquals("ch9", control.gameChannel);
        assertEquals("1.2.3", control.gameVersion);
        assertEquals("s1.example", control.gameServer);
    }

    @Test
    public void installHandsTheApkToTheSystemInstaller() {
        String path = new File("target/new.apk").getAbsolutePath();
        JsPlatform.gameInstallAPK(path);
        // getNextStartedActivity removes and returns the oldest started intent, so this is the one
        // gameInstallAPK started; a null here would fail the test at the next line.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The data is a file: Uri built from the absolute path. The file itself is never created,
        // because only the intent is checked.
        assertEquals(Uri.fromFile(new File(path)), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void restartStartsTheLaunchIntentAfterHalfASecondThenEndsTheProcess() {
        Application app = RuntimeEnvironment.getApplication();
        JsPlatform.gameRestartAPP();
        // Nothing has started 400 ms after the call, so the restart intent is still held back at
        // this point.
        AppHarness.settle(400);
        assertNull(shadowOf(app).getNextStartedActivity());

        // settleUntilExit gives up to 200 ms more and returns "exit 0" once the process ends. The
        // launch intent therefore comes between 400 and 600 ms, and the exit follows it.
        assertEquals("exit 0", AppHarness.settleUntilExit(200));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), restart.getComponent().getClassName());
        // Masking keeps only NEW_TASK and CLEAR_TASK, so any other flag on the intent cannot fail
        // the comparison.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, restart.getFlags() & flags);
    }

    @Test
    public void aRoleLoginEventReachesThePlatformWithTheRoleInTheServer() {
        // The ROLE_ID stored by gameEnterServer is what the later role_login event logs as
        // role_id; the 100 ms settle gives the event its time to reach the log.
        JsPlatform.gameEnterServer("{\"ROLE_ID\":\"r42\",\"ROLE_NEW\":false,\"SERVER_ID\":5}");
        JsPlatform.gameTATrackEvent("role_login", "{\"a\":1}");
        AppHarness.settle(100);
        assertTrue(AppHarness.logged("AsPlatformSDK", "执行了 数数事件：role_login ,role_id = r42"));
    }

    @Test
    public void whatThisChannelDoesNotOfferAnswersFalseAndDoesNothing() {
        // Each of these five queries answers false on this channel.
        assertFalse(JsPlatform.gameShowGoogleLink());
        assertFalse(JsPlatform.gameShowAppleLink());
        assertFalse(JsPlatform.gameShowDeleteAccount());
        assertFalse(JsPlatform.gameUserCenterShow());
        assertFalse(JsPlatform.gameCustomerServiceControl());

        // Launch has already logged YdSdk calls, so the count is taken first. An unchanged count
        // afterwards shows that none of the calls below reached the SDK.
        int sdkCalls = AppHarness.logs("YdSdk").size();
        JsPlatform.gameGoogleLink();
        JsPlatform.gameAppleLink();
        JsPlatform.gameDeleteAccount();
        JsPlatform.gameUserCenterClick();
        JsPlatform.gameCustomerService();
        JsPlatform.gameAFEvent("e", "{}");
        JsPlatform.gameAppStoreScore();
        JsPlatform.gameTransferClick();
        JsPlatform.gameUserGameData(101);
        JsPlatform.gameUserGameData(101, "{}");
        JsPlatform.gameRechargeResultCallback("{}");
        // This is the one-argument overload; the no-argument gameLoginSDK does start a login, as
        // LoginTest shows.
        JsPlatform.gameLoginSDK("{}");
        AppHarness.settle(100);
        assertEquals(sdkCalls, AppHarness.logs("YdSdk").size());
        // No script reached the game either, so these calls neither answer the game nor call into
        // the SDK.
        assertTrue(AppHarness.logs("JsBridge").isEmpty());
    }
}
