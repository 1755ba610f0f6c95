/*
 * Always writes msg under tag at debug level, with no switch to turn it off.
 */
package com.talletec.loginpayweb.util;

import android.util.Log;

public final class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
