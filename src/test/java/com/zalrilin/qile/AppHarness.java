package com.zalrilin.qile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrilin.qile.activity.GameActivity;
import com.zalrilin.qile.controller.ConfigPublic;
import com.zalrilin.qile.util.ThreadPoolUtil;

import gameserver.GameServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in and the app as Android would, and runs the app's pending work. */
public final class AppHarness {

    private AppHarness() {
    }

    /** The first open entry of assets/sdk.txt. */
    public static JSONObject sdkTxt() throws Exception {
        String text = new String(Files.readAllBytes(Paths.get("src/main/assets/sdk.txt")), StandardCharsets.UTF_8);
        return new JSONArray(text).getJSONObject(0);
    }

    /** The python server's address that sdk.txt names. */
    public static String serverUrl() throws Exception {
        return new JSONArray(sdkTxt().getString("servers_python")).getString(0);
    }

    /** The server stand-in for one test: started before it, on the address in sdk.txt, and stopped after it. */
    public static class Server extends ExternalResource {
        private final int miniGameStatus;
        private GameServer server;

        public Server(int miniGameStatus) {
            this.miniGameStatus = miniGameStatus;
        }

        @Override
        protected void before() throws Exception {
            server = startServer(miniGameStatus);
        }

        @Override
        protected void after() {
            stop();
        }

        public void stop() {
            server.stop();
        }

        /** Starts it again, answering create_order in the form of the given servers_type. */
        public void restart(int serversType) throws Exception {
            stop();
            server = startServer(serversType, miniGameStatus);
        }
    }

    public static GameServer startServer(int serversType, int miniGameStatus) throws Exception {
        GameServer server = new GameServer(serverUrl(), serversType, miniGameStatus);
        server.start();
        return server;
    }

    public static GameServer startServer(int miniGameStatus) throws Exception {
        return startServer(sdkTxt().optInt("servers_type"), miniGameStatus);
    }

    /** Creates and resumes GameActivity, then lets the logo's 2 s and the init run. */
    public static ActivityController<GameActivity> launch() {
        ActivityController<GameActivity> controller = create();
        settle(2500);
        return controller;
    }

    /** Creates and resumes GameActivity: SDKInit has run, the logo shows and the init waits. */
    public static ActivityController<GameActivity> create() {
        // The device's ANDROID_ID; a device answers it from both tables, Robolectric only from the one it is put in.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Settings.System.putString(resolver, Settings.System.ANDROID_ID, "a1b2c3d4e5f60718");
        return Robolectric.buildActivity(GameActivity.class).setup();
    }

    /** Advances the main looper's clock by ms, letting background requests finish on the way. */
    public static void settle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            waitForBackground();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        waitForBackground();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app's work for ms with System.exit stopped; answers "exit " and the status it was called with, or null. */
    public static String settleUntilExit(long ms) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            settle(ms);
            return null;
        } catch (SecurityException exit) {
            return exit.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
    }

    private static void waitForBackground() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPoolUtil.threadCachedPool();
        long end = System.currentTimeMillis() + 30000;
        try {
            Thread.sleep(5);
            while (pool.getActiveCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the app's work in 100 ms steps until the condition holds, for at most 10 s of its clock. */
    public static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle(100);
        }
        return condition.getAsBoolean();
    }

    /** Sets a channel parameter as if qile_public.properties held it; null removes it. */
    public static void setParam(String key, String value) throws Exception {
        Field field = ConfigPublic.class.getDeclaredField("properties");
        field.setAccessible(true);
        Properties properties = (Properties) field.get(null);
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
    }

    /** Whether the activity shows the engine's game view, which init() sets, rather than the logo. */
    public static boolean showsGameView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(0) instanceof FrameLayout;
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static boolean logged(String tag, String part) {
        for (String message : logs(tag)) {
            if (message.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
