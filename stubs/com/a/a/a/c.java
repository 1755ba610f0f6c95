// Stand-in for the analytics SDK internals (outside code): its controller; a handler on the SDK message thread that drops what it gets.
package com.a.a.a;

import android.os.Handler;

import com.welritix.ga.WelriTixGA;

public class c {
    static Handler controller;

    public static synchronized Handler a() {
        if (controller == null) {
            controller = new Handler(WelriTixGA.messageThread.getLooper());
        }
        return controller;
    }
}
