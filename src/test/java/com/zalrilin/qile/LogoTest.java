/*
 * Checks the dialogs GameActivity shows and one escaped script. The game logo dialog closes after
 * 3 s, and a special-logo parameter switches its layout. The loading dialog starts the game view
 * at once and closes after the time it is given. The anti-addiction call reaches the game as an
 * escaped script.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrarex.elayzjzhe2.R;
import com.zalrilin.qile.activity.GameActivity;

import org.cocos2dx.javascript.JsPlatform;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 20 and 21: the logo and loading dialogs, and the anti-addiction script. */
@RunWith(RobolectricTestRunner.class)
public class LogoTest {

    @Rule
    public final AppHarness.Server server = new AppHarness.Server(0);
    private GameActivity activity;

    @Before
    public void launch() {
        // launch returns the activity controller; the activity is kept for the direct showGameLogo
        // and showLoading calls.
        activity = AppHarness.launch().get();
    }

    @Test
    public void gameLogoShowsForThreeSeconds() {
        activity.showGameLogo();
        Dialog logo = ShadowDialog.getLatestDialog();
        assertTrue(logo.isShowing());
        View view = logo.findViewById(android.R.id.content);
        View root = ((ViewGroup) view).getChildAt(0);
        // The dialog content's first child carries the game_logo drawable as its background.
        assertEquals(R.drawable.game_logo, shadowOf(root.getBackground()).getCreatedFromResId());

        // At 2900 ms the dialog is still showing, and 200 ms later it has closed, which places the
        // close at the 3 s mark.
        AppHarness.settle(2900);
        assertTrue(logo.isShowing());
        AppHarness.settle(200);
        assertFalse(logo.isShowing());
    }

    @Test
    public void specialLogoShowsItsOwnLayout() throws Exception {
        // The parameter is set before showGameLogo so that the logo is built with the special
        // layout; its first child is a TextView showing the game_name string.
        AppHarness.setParam("app_specialLogo", "logo");
        activity.showGameLogo();
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.game_name), ((TextView) root.getChildAt(0)).getText().toString());
    }

    @Test
    public void loadingStartsTheGameAndClosesAfterTheGivenTime() {
        // showLoading starts the game view straight away, not after the dialog. The dialog's
        // content is a single ProgressBar, and it is closed once the 1000 ms pass.
        activity.showLoading(1000);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.showsGameView(activity));
        assertTrue(loading.isShowing());
        assertTrue(((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);

        AppHarness.settle(1000);
        assertFalse(loading.isShowing());
    }

    @Test
    public void antiAddictionReachesTheGameEscaped() {
        // The escaping is the same as for the login script: the quote in 张"三 becomes \" and the
        // backslash in c:\id becomes \\. The call goes to gg.sdkMgr rather than
        // SDKManager.java_call_js.
        JsPlatform.gameAntiAddiction("1", "张\"三", "c:\\id");
        assertTrue(AppHarness.until(() -> !AppHarness.logs("JsBridge").isEmpty()));
        assertEquals("evalString: gg.sdkMgr.gameAntiAddiction(\"1\",\"张\\\"三\",\"c:\\\\id\");",
                AppHarness.logs("JsBridge").get(0));
    }
}
