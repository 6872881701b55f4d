/*
 * Info logging through android.util.Log behind one global switch; debug(false) silences every
 * later i call.
 */
package com.zalrilin.qile.util;

import android.util.Log;

public class LogUtil {

    // 是否打印调试内容，默认打印
    private static boolean isDebug = true;

    public static void debug(boolean debug) {
        isDebug = debug;
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }
}
