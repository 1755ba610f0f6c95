// Stand-in for the Baidu push SDK (outside code): starting and stopping push are taken; nothing is delivered by itself.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    /** Whether push was started and not stopped since. */
    public static boolean working;

    public static void startWork(Context context, int loginType, String apiKey) {
        working = true;
    }

    public static void stopWork(Context context) {
        working = false;
    }
}
