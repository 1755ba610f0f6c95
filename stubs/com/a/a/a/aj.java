// Stand-in for the analytics SDK internals (outside code): its preferences.
package com.a.a.a;

import android.content.SharedPreferences;

import com.welritix.ga.WelriTixGA;

public class aj {
    public static SharedPreferences a;

    public static String a(SharedPreferences preferences, String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static long a(SharedPreferences preferences, String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public static void b(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public static void b(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    /** The game server kept for an account. */
    public static String a(String accountId) {
        return a(a, accountId + "pref.accountgame.key", "");
    }

    /** Keeps the current mission. */
    public static void b(String missionId) {
        b(a, "TDGApref.missionid.key", missionId);
    }

    /** The device/session record; the stand-in has none. */
    public static String c() {
        return "";
    }

    /** The time of the first init, 0 before it. */
    public static long d() {
        return a(a, "pref.init.key" + WelriTixGA.appId, 0L);
    }
}
