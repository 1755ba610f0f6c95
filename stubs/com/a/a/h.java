// Stand-in for the analytics SDK's session calls (outside code): calls are taken and do nothing.
package com.a.a;

import android.app.Activity;

public class h {
    /** The activity resumed. */
    public static void a(Activity activity) {
    }

    /** The activity paused. */
    public static void b(Activity activity) {
    }
}
