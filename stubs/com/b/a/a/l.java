// Stand-in for the TenPay payment SDK (outside code, scrambled name): TenPay is never installed, so nothing is paid.
package com.b.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import java.util.HashMap;

public class l {
    public l(Context context) {
    }

    /** Init. */
    public void a() {
    }

    /** Whether TenPay is installed: never. */
    public boolean b() {
        return false;
    }

    /** Pay with a token; not reached while TenPay is not installed. */
    public void a(HashMap params, Handler handler) {
    }

    /** The install prompt: the user declines at once. */
    public void a(DialogInterface.OnCancelListener listener, String dir) {
        listener.onCancel(null);
    }
}
