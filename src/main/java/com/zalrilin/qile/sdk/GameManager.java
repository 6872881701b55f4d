/*
 * Process-wide helper singleton that game code calls for debug logging, channel parameter lookup,
 * exit handling and permission prompts. The two back-press exit methods share the static backTime.
 * A first press, or one more than 3 seconds after the last tip, shows a toast and restarts the
 * window. A press inside the window reports exitSuccess. The exit paths that end the process
 * finish the static gameActivity and call System.exit after a 200 ms delay on a Handler. A Handler
 * made with new Handler() binds to the calling thread's Looper, so these methods must run on a
 * thread that has one, normally the main thread.
 */
package com.zalrilin.qile.sdk;

import android.content.Context;
import android.os.Handler;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.controller.ConfigPublic;
import com.zalrilin.qile.dialog.ExitDialog;
import com.zalrilin.qile.listener.ExitGameListener;
import com.zalrilin.qile.support.permission.PermissionListener;
import com.zalrilin.qile.support.permission.PermissionsControl;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.IsEmpty;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.MakeText;

/**
 * 提供游戏内使用到的公共方法
 */
public class GameManager {

    private static final String TAG = "GameManager";
    /**
     * Holds the single instance, created lazily by getInstance.
     */
    private static GameManager gameManager;
    /**
     * Read when GameManager is first loaded, and set again by GameActivity.SDKInit whenever it
     * assigns GameActivity.gameActivity.
     */
    public static GameActivity gameActivity = GameActivity.gameActivity;
    /**
     * Time in ms of the last back press that showed the exit tip, shared by exitGame and
     * exitGameLogic. At 0 the first press always shows the tip, because the current time minus 0
     * is far above 3000.
     */
    public static long backTime = 0;

    private GameManager() {
    }

    /**
     * Double-checked creation: the second null check inside the lock stops two threads that both
     * passed the first check from each building an instance.
     */
    public static GameManager getInstance() {

        if (gameManager == null) {
            synchronized (GameManager.class) {
                if (gameManager == null) {
                    gameManager = new GameManager();
                }
            }
        }
        return gameManager;
    }


    /**
     * 是否开启打印调试内容
     *
     * @param DEBUG
     */
    public void debug(boolean DEBUG) {
        LogUtil.debug(DEBUG);
    }

    /**
     * 游戏内获取渠道参数
     *
     * @param param
     * @return
     */
    public String gameParam(String param) {
        return ConfigPublic.getParam(param);
    }

    /**
     * 第一次返回时提示，3秒内再次返回则通知游戏退出
     *
     * @param context
     */
    public void exitGame(Context context, ExitGameListener exitGameListener) {

        // Example: backTime is 10000 and a press comes at 12500, a gap of 2500, so exitSuccess
        // fires. A press at 13001 has a gap of 3001, so the tip shows again and backTime becomes
        // 13001. This method only notifies the listener and never ends the process.
        if (System.currentTimeMillis() - backTime > 3000) {
            backTime = System.currentTimeMillis();
            MakeText.toast(context, GetResource.getResourceString(context, "qile_exit_game_tip"));
        } else {
            exitGameListener.exitSuccess();
        }
    }

    /**
     * 退出游戏逻辑，确认退出后结束游戏进程
     *
     * @param context
     * @param useSdkExit 是否使用渠道提供的退出弹框
     */
    public void exitGameLogic(Context context, boolean useSdkExit, ExitGameListener exitGameListener) {
        // A null listener returns before the tip or the exit, so backTime stays unchanged.
        if (exitGameListener == null) {
            return;
        }
        // With the channel's own exit UI, the 3-second double-press window is skipped entirely:
        // the game is told at once and the process ends 200 ms later.
        if (useSdkExit) {
            /* 首先通知游戏退出 */
            exitGameListener.exitSuccess();
            /* 延迟后杀掉游戏进程 */
            new Handler().postDelayed(new Runnable() {
                // The 200 ms delay lets the game's exitSuccess handling run before the activity
                // finishes and the process exits with status 0.
                @Override
                public void run() {
                    gameActivity.finish();
                    System.exit(0);
                }
            }, 200);
            return;
        }

        /* 使用自己提供的退出逻辑 */
        if (System.currentTimeMillis() - backTime > 3000) {
            backTime = System.currentTimeMillis();
            MakeText.toast(context, GetResource.getResourceString(context, "qile_exit_game_tip"));
        } else {
            exitGameListener.exitSuccess();

            /* 杀掉游戏进程 */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameActivity.finish();
                    System.exit(0);
                }
            }, 200);
        }
    }

    /**
     * 使用框架提供的退出dialog
     *
     * @param context
     * @param msg
     * @param exitGameListener
     */
    public void exitGameDialog(Context context, String msg, ExitGameListener exitGameListener) {
        if (exitGameListener == null) {
            return;
        }
        // Wraps the caller's listener so that only the confirm path ends the process. Fail and
        // cancel are passed through without further action.
        ExitDialog.showExitDialog(context, msg, new ExitGameListener() {
            @Override
            public void exitSuccess() {
                exitGameListener.exitSuccess();

                /* 杀掉游戏进程 */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gameActivity.finish();
                        System.exit(0);
                    }
                }, 200);
            }

            @Override
            public void exitFail() {
                exitGameListener.exitFail();
            }

            @Override
            public void exitCancel() {
                exitGameListener.exitCancel();
            }
        });
    }

    /**
     * 显示权限申请提示框
     *
     * @param context
     * @param permissionList
     * @param msg
     * @param listener
     */
    public void showPermissionView(Context context, String[] permissionList, String msg, final PermissionListener listener) {
        // All five texts are looked up by resource name through the given context.
        String pTiltle = GetResource.getResourceString(context, "qile_permissions_title");
        String pContent = GetResource.getResourceString(context, "qile_permissions_content");
        String pContent2 = GetResource.getResourceString(context, "qile_permissions_conten_allow_default");
        String pValueBtn1 = GetResource.getResourceString(context, "qile_permissions_cancle");
        String pValueBtn2 = GetResource.getResourceString(context, "qile_permissions_ensure");

        // The default body joins the two content strings and is used only when msg is empty.
        pContent += pContent2;
        if (IsEmpty.isEmpty(msg)) {
            msg = pContent;
        }
        final PermissionsControl.TipInfo tipInfo = new PermissionsControl.TipInfo(pTiltle, msg, pValueBtn1, pValueBtn2);
        // A null or empty request list falls back to the storage-write and phone-state
        // permissions.
        if (permissionList == null || permissionList.length == 0) {
            permissionList = new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_PHONE_STATE",
            };
        }

        // Logs each result, then forwards it unchanged to the caller's listener.
        PermissionListener pListener = new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                LogUtil.i(TAG, "permissions用户允许访问存储和电话权限");
                listener.permissionGranted(permission);
            }

            @Override
            public void permissionDenied(String[] permission) {
                LogUtil.i(TAG, "permissions用户拒绝访问存储和电话权限");
                listener.permissionDenied(permission);
            }
        };
        // The request is made on the static GameActivity.gameActivity, not on the context passed
        // in, which here only supplies the resource strings.
        PermissionsControl.requestPermission(GameActivity.gameActivity, pListener, permissionList, true, tipInfo);
    }

}
