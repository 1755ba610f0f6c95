// Stand-in for the UnionPay payment plug-in (outside code): the plug-in is never installed, so nothing is paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    /** Answers 2: the plug-in is not installed. */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return 2;
    }

    public static boolean installUPPayPlugin(Context context) {
        return false;
    }
}
