// Stand-in for the analytics SDK internals (outside code): its permission check.
package com.a.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class ar {
    public static boolean a(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
