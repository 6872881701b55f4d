/*
 * Drives GameManager's exit and permission calls on a GameActivity launched through AppHarness and
 * checks what reaches the listeners. Every callback is written into heard as text in arrival
 * order, so each test asserts the exact sequence and the names it carried. Dialogs are answered by
 * clicking their buttons. The system's permission answer is fed in through the activity's
 * onRequestPermissionsResult.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.galrarex.elayzjzhe2.R;
import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.listener.ExitGameListener;
import com.zalrilin.qile.sdk.GameManager;
import com.zalrilin.qile.support.permission.PermissionListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 19: GameManager's exit and permission helpers for channel code. */
@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {

    /**
     * The pair, in this order, that showPermissionView requests when given null.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String PHONE = "android.permission.READ_PHONE_STATE";

    private final List<String> heard = new ArrayList<>();
    /**
     * Starts a GameServer on the address sdk.txt names, with mini-game status 0, before each test
     * and stops it afterwards.
     */
    @Rule
    public final AppHarness.Server server = new AppHarness.Server(0);
    private GameActivity activity;

    private final ExitGameListener exitListener = new ExitGameListener() {
        public void exitSuccess() {
            heard.add("exitSuccess");
        }

        public void exitCancel() {
            heard.add("exitCancel");
        }

        public void exitFail() {
            heard.add("exitFail");
        }
    };

    private final PermissionListener permissionListener = new PermissionListener() {
        public void permissionGranted(String[] permission) {
            heard.add("granted " + String.join(",", permission));
        }

        public void permissionDenied(String[] permission) {
            heard.add("denied " + String.join(",", permission));
        }
    };

    /**
     * Each test starts from a newly created and resumed GameActivity whose 2.5 s of logo and init
     * time has already run.
     */
    @Before
    public void launch() {
        activity = AppHarness.launch().get();
    }

    @Test
    public void exitGameTipsFirstAndExitsOnASecondPressWithinThreeSeconds() {
        String tip = activity.getString(R.string.qile_exit_game_tip);
        // The first press only shows the exit tip as a toast; no callback fires.
        GameManager.getInstance().exitGame(activity, exitListener);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertTrue(heard.isEmpty());

        // A second press straight away falls within three seconds and reports exitSuccess.
        GameManager.getInstance().exitGame(activity, exitListener);
        assertEquals("[exitSuccess]", heard.toString());

        // Pushing backTime 3001 ms into the past puts the next press outside the window, so it
        // toasts again and adds no callback.
        GameManager.backTime -= 3001;
        GameManager.getInstance().exitGame(activity, exitListener);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("[exitSuccess]", heard.toString());
    }

    @Test
    public void exitDialogButtonsReachTheListener() {
        GameManager.getInstance().exitGameDialog(activity, "退出？", exitListener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is the one just shown; its cancel button reports exitCancel.
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals("[exitCancel]", heard.toString());

        GameManager.getInstance().exitGameDialog(activity, "退出？", exitListener);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.sure).performClick();
        assertEquals("[exitCancel, exitSuccess]", heard.toString());
        // Both buttons also dismiss their dialog.
        assertTrue(!dialog.isShowing() && !second.isShowing());
    }

    @Test
    public void confirmedExitFinishesTheActivityOfTheLatestLaunch() {
        // A second launch makes a newer activity, and the exit has to finish this one.
        GameActivity again = AppHarness.launch().get();
        GameManager.getInstance().exitGameLogic(again, true, exitListener);
        assertEquals("[exitSuccess]", heard.toString());
        // settleUntilExit turns System.exit into a caught exception, so "exit 0" means
        // System.exit(0) ran within 200 ms of looper time.
        assertEquals("exit 0", AppHarness.settleUntilExit(200));
        assertTrue(again.isFinishing());
    }

    @Test
    public void permissionTipThenTheSystemsDenialReachesTheListener() {
        // With null permissions and message, the tip uses the permissions title and the request
        // covers the storage and phone pair.
        GameManager.getInstance().showPermissionView(activity, null, null, permissionListener);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.qile_permissions_title), shadowOf(tip).getTitle());
        answer(tip, DialogInterface.BUTTON_POSITIVE);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE, PHONE}, request.requestedPermissions);
        // Grants storage and refuses phone; only the refused name reaches the listener.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("[denied " + PHONE + "]", heard.toString());
    }

    @Test
    public void permissionTipThenTheSystemsGrantReachesTheListener() {
        GameManager.getInstance().showPermissionView(activity, new String[]{STORAGE}, "msg", permissionListener);
        answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[granted " + STORAGE + "]", heard.toString());
    }

    @Test
    public void permissionTipCancelledIsADenial() {
        GameManager.getInstance().showPermissionView(activity, new String[]{STORAGE}, "msg", permissionListener);
        answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the tip never reaches the system, yet the listener still hears a denial.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("[denied " + STORAGE + "]", heard.toString());
    }

    @Test
    public void permissionsAlreadyGrantedAreGrantedAtOnce() {
        // Both permissions are already held, so no tip appears and the grant arrives at once.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE, PHONE);
        // Forgets dialogs from the launch so that the null check below sees only this call's.
        ShadowAlertDialog.reset();
        GameManager.getInstance().showPermissionView(activity, null, null, permissionListener);
        assertEquals("[granted " + STORAGE + "," + PHONE + "]", heard.toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Clicks a button, then runs the main looper's pending work so that whatever the click posted
     * has happened.
     */
    private static void answer(AlertDialog tip, int button) {
        tip.getButton(button).performClick();
        AppHarness.settle(0);
    }
}
