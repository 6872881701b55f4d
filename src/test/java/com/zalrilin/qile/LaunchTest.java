/*
 * Launches GameActivity under the app's own Application class. It then checks that the logo window
 * shows until the 2 s mark, after which the game view appears and the SDK logs appOnCreate. A
 * second test checks that each missing channel parameter stops that init with a toast naming the
 * key.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galrarex.elayzjzhe2.R;
import com.zalrilin.qile.activity.GameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1: Android launches the app, the logo shows for 2 s, then the channel init starts the game. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Rule
    public final AppHarness.Server server = new AppHarness.Server(1);

    @Test
    public void logoShowsOnGameLogoThenInitStartsTheGameView() {
        // Robolectric builds the Application class named in the manifest, so this confirms that
        // the app's class under the sdk package is the one running.
        assertEquals("com.zalrilin.qile.sdk.GameApplication", RuntimeEnvironment.getApplication().getClass().getName());
        GameActivity activity = AppHarness.create().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Before the game view, the content's first child is a LinearLayout and the window
        // background is the game_logo drawable.
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
        assertEquals(R.drawable.game_logo,
                shadowOf(shadowOf(activity.getWindow()).getBackgroundDrawable()).getCreatedFromResId());
        // At 1900 ms the logo is still up; the next 200 ms crosses the 2000 ms point, where the
        // init swaps in the game view.
        AppHarness.settle(1900);
        assertFalse(AppHarness.showsGameView(activity));

        AppHarness.settle(200);
        assertTrue(AppHarness.showsGameView(activity));
        assertTrue(AppHarness.logged("YdSdk", "appOnCreate"));
    }

    @Test
    public void eachMissingChannelParameterToastsAndStopsTheInit() throws Exception {
        // Each key gets a fresh activity. The parameter is cleared after create but before the 2 s
        // init reads it, and 2500 ms carries the init past that read.
        for (String key : new String[]{"app_id", "app_openKey", "app_productNo"}) {
            GameActivity activity = AppHarness.create().get();
            AppHarness.setParam(key, null);
            AppHarness.settle(2500);

            // The toast text embeds the key, so for app_id it reads 渠道参数app_id为空，请检查.
            assertEquals("渠道参数" + key + "为空，请检查", ShadowToast.getTextOfLatestToast());
            assertFalse(AppHarness.showsGameView(activity));
        }
    }
}
