/*
 * Checks how the game's own login, entering a server and levelling up reach the SDK. Each SDK
 * report is logged under YdSdk as a line starting "report " followed by JSON. reports() parses
 * those lines in log order, so the tests can check the report types and fields in sequence.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalrilin.qile.sdk.AsPlatformSDK;

import org.cocos2dx.javascript.JsPlatform;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Jobs 5 to 7: the game's own login, entering a server and levelling up, reported to the SDK. */
@RunWith(RobolectricTestRunner.class)
public class RoleTest {

    @Rule
    public final AppHarness.Server server = new AppHarness.Server(0);

    @Before
    public void launch() {
        AppHarness.launch();
    }

    @Test
    public void gameLoginMakesTheUserNameTheOpenId() {
        // A TYPE 1 login sets both sdk_openID and game_openID to USER_NAME.
        JsPlatform.gameLogin("{\"TYPE\":1,\"USER_NAME\":\"player_007\"}");
        assertEquals("player_007", AsPlatformSDK.sdk_openID);
        assertEquals("player_007", AsPlatformSDK.game_openID);
    }

    @Test
    public void aNewRoleIsReportedCreatedThenEnteringAndAnOldOneOnlyEntering() throws Exception {
        // A new role gives two reports, createRole then enterServer. In the enterServer report
        // ROLE_ID maps to roleid, ROLE_NAME to rolename, ROLE_LV to rolelevel, ROLE_VIP_LV to vip,
        // SERVER_ID to zoneid, SERVER_NAME to zonename and ROLE_CREATE_TIME to rolecreatetime.
        JsPlatform.gameEnterServer("{\"ROLE_ID\":\"r1\",\"ROLE_NAME\":\"勇者\",\"ROLE_NEW\":true,\"ROLE_LV\":3,"
                + "\"ROLE_VIP_LV\":2,\"SERVER_ID\":5,\"SERVER_NAME\":\"五区\",\"ROLE_CREATE_TIME\":1700000000}");
        AppHarness.settle(100);
        List<JSONObject> reports = reports();
        assertEquals(2, reports.size());
        assertEquals("createRole", reports.get(0).getString("type"));
        JSONObject enter = reports.get(1);
        assertEquals("enterServer", enter.getString("type"));
        assertEquals("r1", enter.getString("roleid"));
        assertEquals("勇者", enter.getString("rolename"));
        assertEquals(3, enter.getInt("rolelevel"));
        assertEquals(2, enter.getInt("vip"));
        assertEquals(5, enter.getInt("zoneid"));
        assertEquals("五区", enter.getString("zonename"));
        // The creation time 1700000000 arrives unchanged and is read back as a long.
        assertEquals(1700000000L, enter.getLong("rolecreatetime"));

        // With ROLE_NEW false only one more report follows, an enterServer, even though the other
        // role fields are absent.
        JsPlatform.gameEnterServer("{\"ROLE_ID\":\"r1\",\"ROLE_NEW\":false,\"SERVER_ID\":5}");
        AppHarness.settle(100);
        assertEquals(3, reports().size());
        assertEquals("enterServer", reports().get(2).getString("type"));
    }

    @Test
    public void badRoleJsonReportsNothing() throws Exception {
        // The JSON is cut off, so parsing fails: nothing is reported and the error is logged under
        // AsPlatformSDK.
        JsPlatform.gameEnterServer("{\"ROLE_ID\":\"r1\",");
        AppHarness.settle(100);
        assertTrue(reports().isEmpty());
        assertTrue(AppHarness.logged("AsPlatformSDK", "进入服务器异常gameEnterServer error"));
    }

    @Test
    public void levelUpReportsTheNewLevel() throws Exception {
        // The report carries the level passed in, here 15.
        JsPlatform.gameLevelUp(15);
        AppHarness.settle(100);
        JSONObject report = reports().get(0);
        assertEquals("levelUp", report.getString("type"));
        assertEquals(15, report.getInt("rolelevel"));
    }

    /**
     * Every YdSdk line that starts with "report " is parsed as JSON; other SDK lines are skipped.
     */
    private static List<JSONObject> reports() throws Exception {
        List<JSONObject> reports = new ArrayList<>();
        for (String given : AppHarness.logs("YdSdk")) {
            if (given.startsWith("report ")) {
                reports.add(new JSONObject(given.substring("report ".length())));
            }
        }
        return reports;
    }
}
