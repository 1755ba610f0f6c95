/*
 * Receives the result code of the payment UI that PayRequest opens. Every code is printed, and
 * only "2" shows the recharge-authorization error toast with duration 0, the LENGTH_SHORT value.
 */
package sdk.login;

import android.app.Activity;

import com.talletec.loginpayweb.callback.PayCallbackListener;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class PayCallback implements PayCallbackListener {
    private final Activity activity;

    PayCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(String code) {
        System.out.println("code = " + code);
        if ("2".equals(code)) {
            MessageUtils.showToast(activity.getString(R.string.ts_authorize_recharge_error), 0, 0);
        }
    }
}
