/*
 * Checks the back key and the activity and system callbacks that GameActivity passes to the SDK,
 * each seen as a YdSdk log line. With an SDK loaded, back goes through the SDK's exit. With the
 * static platfomSDK cleared, back takes the default path. The lifecycle test steps through every
 * callback and then looks for each line.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.zalrilin.qile.activity.GameActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 17 and 18: the back key, and the lifecycle and system callbacks that reach the SDK. */
@RunWith(RobolectricTestRunner.class)
public class SystemTest {

    @Rule
    public final AppHarness.Server server = new AppHarness.Server(0);
    private ActivityController<GameActivity> controller;

    @Before
    public void launch() {
        controller = AppHarness.launch();
    }

    @Test
    public void backKeyExitsThroughTheSdk() {
        // On the down event dispatchKeyEvent returns false, yet the SDK's exit is logged and the
        // activity is already finishing.
        assertFalse(controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(AppHarness.logged("YdSdk", "exit"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void withNoSdkLoadedTheActivityStartsAgainAndBackTakesTheDefaultPath() {
        // The static platfomSDK is cleared, then the activity is cycled back to resumed, so the
        // back press runs with no SDK loaded.
        GameActivity.platfomSDK = null;
        controller.pause().stop().restart().start().resume();
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        // The activity still finishes by the default back handling, and no exit goes to the SDK.
        assertFalse(AppHarness.logged("YdSdk", "exit"));
    }

    @Test
    public void lifecycleAndSystemCallbacksReachTheSdk() {
        // The order is pause, stop, restart, start and resume, then a new intent, a result for
        // request 7, a permission result for request 9, a configuration change on the Application,
        // and finally destroy.
        controller.pause().stop().restart().start().resume();
        controller.newIntent(new Intent("again"));
        shadowOf(controller.get()).callOnActivityResult(7, 1, new Intent());
        controller.get().onRequestPermissionsResult(9, new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED});
        RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
        controller.pause().stop().destroy();

        for (String call : new String[]{"onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult requestCode=7", "onRequestPermissionsResult requestCode=9", "onConfigurationChanged",
                "onDestroy"}) {
            // Each expected call is also the failure message, so a missing callback is named in
            // the report.
            assertTrue(call, AppHarness.logged("YdSdk", call));
        }
    }
}
