// Stand-in for the KKK5 platform SDK's pay task (outside code, scrambled name): starting it does nothing, so nothing is paid.
package sdk.kkk5;

import android.app.Activity;

public class k {
    public k(j payInfo, Activity activity) {
    }

    /** Starts the payment. */
    public void a() {
    }
}
