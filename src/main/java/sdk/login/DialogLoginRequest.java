/*
 * LoginRequest variant that shows a progress dialog with the login-in-progress message before it
 * sends the code. SdkConfig.createLoginRequest pairs it with an EnterGameRequest, which dismisses
 * that dialog on both success and failure.
 */
package sdk.login;

import android.app.Activity;

import com.belnedex.async.ResponseCallback;
import com.belnedex.uc.R;

final class DialogLoginRequest extends LoginRequest {
    private final Activity activity;

    DialogLoginRequest(ResponseCallback callback, Activity activity) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public final void sendAccountCode(String code) {
        SdkConfig.showProgress(this.activity, this.activity.getString(R.string.login_on_the_way));
        super.sendAccountCode(code);
    }
}
