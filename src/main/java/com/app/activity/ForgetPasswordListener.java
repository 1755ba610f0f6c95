/*
 * Checks the typed account and, if it is a valid email, sends a bindAccount request with id 0 and
 * an empty name.
 */
package com.app.activity;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

/**
 * Validates the account input and sends a login request.
 */
final class ForgetPasswordListener implements View.OnClickListener {
    final UserCentreActivity activity;

    ForgetPasswordListener(UserCentreActivity a) { activity = a; }

    @Override
    public final void onClick(View v) {
        // The circle animation starts before validation, so it also plays when a toast rejects the
        // input.
        activity.circleAnimation.playAnimation(null);
        String account = activity.accountEdit.getText().toString().trim();
        String password = activity.passwordEdit.getText().toString().trim();
        if (account == null || account.length() == 0) {
            MessageUtils.showToast(R.string.forget_password_account);
            return;
        }
        if (!UserCentreActivity.isValidEmail(account)) {
            MessageUtils.showToast(R.string.wrong_name);
            return;
        }
        // The password is passed trimmed but unchecked, so it may be empty.
        activity.loginRequest.bindAccount(0, "", account, password);
    }
}
