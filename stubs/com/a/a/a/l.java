// Stand-in for the analytics SDK internals (outside code): its installed-apps survey; finds none.
package com.a.a.a;

import android.content.Context;

public class l {
    /** Three lists of app ids: sub-systems, systems and games. */
    public static Long[][] b(Context context) {
        return new Long[3][0];
    }
}
