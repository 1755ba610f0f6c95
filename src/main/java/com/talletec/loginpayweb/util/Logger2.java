package com.talletec.loginpayweb.util;

import android.util.Log;

/**
 * Writes to the log only while debug mode is on.
 */
public final class Logger2 {
    private static boolean debugMode = false;

    public static void setDebugMode(boolean isDebugMode) {
        debugMode = isDebugMode;
    }

    public static void log(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }
}
