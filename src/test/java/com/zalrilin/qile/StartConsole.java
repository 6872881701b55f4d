/*
 * Runs the app as an interactive session. main runs Session through JUnitCore, so that the
 * Robolectric runner gives it an Android environment. Session starts the game server, launches the
 * activity, then reads standard input one line at a time. Each line is either a reflective
 * JsPlatform call or "back". After each line it waits 5000 ms and prints, through report, only the
 * toasts, intents, dialogs, scripts and SDK calls that are new since the last print. report keeps
 * its position in each stream in the four counters, so every item is printed once.
 */
package com.zalrilin.qile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.zalrilin.qile.activity.GameActivity;

import gameserver.GameServer;

import org.cocos2dx.javascript.JsPlatform;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The start: launches the app on Robolectric with the server stand-in beside it, then makes one
 * call of the game for each line of standard input: a JsPlatform method's name and its arguments,
 * separated by single spaces, the last one taking the rest of the line; "back" presses the back key.
 */
public class StartConsole {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 when the session ran without failure and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {

        /**
         * Each counter is how many items of that kind have already been printed; report moves it
         * forward.
         */
        private int toasts;
        private int scripts;
        private int sdkCalls;
        private int dialogs;

        @Test
        public void run() throws Exception {
            ShadowLog.stream = System.out;
            GameServer server = AppHarness.startServer(1);
            // The hook prints whatever appeared before the JVM ends, including an exit the app
            // itself triggers, such as the process end after gameRestartAPP. report is
            // synchronized because the hook runs on its own thread.
            Runtime.getRuntime().addShutdownHook(new Thread(this::report));
            System.out.println("> launch");
            ActivityController<GameActivity> controller = AppHarness.launch();
            report();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    if ("back".equals(line)) {
                        // A down and an up are sent, as for a real key press; SystemTest shows
                        // that the SDK's exit already fires on the down.
                        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    } else {
                        call(line);
                    }
                } catch (Exception e) {
                    // Method.invoke wraps what the called method throws, so the cause is printed
                    // when there is one. Parse errors from the call itself are printed as they
                    // are.
                    System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
                }
                // 5000 ms covers delayed work such as the 2 s login retries and the 3 s logo
                // before the report.
                AppHarness.settle(5000);
                report();
            }
            System.out.println("> end of input");
            // Pausing, stopping and destroying delivers the closing lifecycle calls, whose SDK
            // lines the final report prints.
            controller.pause().stop().destroy();
            AppHarness.settle(100);
            report();
            server.stop();
        }

        private void call(String line) throws Exception {
            // The line splits at its first space into the method name and the rest, which may be
            // empty.
            String[] head = line.split(" ", 2);
            String rest = head.length > 1 ? head[1] : "";
            List<Method> methods = new ArrayList<>();
            for (Method method : JsPlatform.class.getMethods()) {
                if (method.getName().equals(head[0])) {
                    methods.add(method);
                }
            }
            // Overloads with the most parameters are tried first. For gameTATrackEvent role_login
            // {"a": 1}, the two-parameter overload gets role_login and {"a": 1}; the split limit
            // gives the last parameter the rest of the line, spaces included.
            methods.sort(Comparator.comparingInt(Method::getParameterCount).reversed());
            for (Method method : methods) {
                Class<?>[] types = method.getParameterTypes();
                // A limit of at least 1 keeps the whole rest as one part for one-parameter
                // methods. A method with no parameters matches only when the rest is empty.
                String[] parts = rest.isEmpty() ? new String[0] : rest.split(" ", Math.max(types.length, 1));
                if (parts.length != types.length) {
                    continue;
                }
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // int parameters are parsed with Integer.parseInt, and every other parameter
                    // receives the String as it is.
                    values[i] = types[i] == int.class ? (Object) Integer.parseInt(parts[i]) : parts[i];
                }
                // The target is null because the JsPlatform methods are called as static methods.
                Object returned = method.invoke(null, values);
                if (method.getReturnType() != void.class) {
                    System.out.println("returned: " + returned);
                }
                return;
            }
            // This is reached when no overload's parameter count matched the parts.
            System.out.println("no JsPlatform method " + head[0] + " takes: " + rest);
        }

        /** Prints the toasts, started activities, scripts and SDK calls that came out since the last report. */
        private synchronized void report() {
            // The loop runs once for each toast shown since the last report, printing the latest
            // toast text each time.
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            Intent started;
            // getNextStartedActivity removes each intent it returns, so this loop needs no counter
            // of its own.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                System.out.println("started: " + started + " data=" + started.getData() + " flags=0x" + Integer.toHexString(started.getFlags()));
            }
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (; dialogs < shown.size(); dialogs++) {
                Dialog dialog = shown.get(dialogs);
                // Dialogs are listed in the order shown, each with whether it is still open.
                System.out.println("dialog: " + dialog.getClass().getSimpleName() + (dialog.isShowing() ? " (showing)" : " (shown, now closed)"));
            }
            List<String> evaluated = AppHarness.logs("JsBridge");
            for (; scripts < evaluated.size(); scripts++) {
                System.out.println("script: " + evaluated.get(scripts));
            }
            List<String> given = AppHarness.logs("YdSdk");
            for (; sdkCalls < given.size(); sdkCalls++) {
                System.out.println("YdSdk: " + given.get(sdkCalls));
            }
        }
    }
}
