/*
 * Receives the result code from the account screen that SdkConfig.showAccountDialog opens. Every
 * code is printed, and only code "2" gives feedback: a short toast with the authorization-error
 * string.
 */
package sdk.login;

import android.app.Activity;
import android.widget.Toast;

import com.talletec.loginpayweb.callback.AccountCallbackListener;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class AccountCallback implements AccountCallbackListener {
    private final Activity activity;

    AccountCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(String code) {
        System.out.println("code = " + code);
        // Because the literal comes first in the comparison, a null code falls through without a
        // toast.
        if ("2".equals(code)) {
            MessageUtils.showToast(activity.getString(R.string.ts_authorize_error), Toast.LENGTH_SHORT, 0);
        }
    }
}
