/*
 * Writes a diagnostic message to the Android log at warning level under the tag "Diagnostics".
 */
package cn.uc.log.util;

import android.util.Log;

public final class Diagnostics {
    /** 输出诊断警告 */
    public static void report(String msg) {
        Log.w("Diagnostics", msg);
    }
}
