/*
 * Submits the register form only when the agreement box is checked; otherwise a toast asks the
 * user to read the agreement.
 */
package com.app.activity;

import android.view.View;
import android.widget.Toast;

import com.belnedex.uc.R;

/**
 * Reads account/password from the register form, sends a register request if agreement checked.
 */
final class ContactSubmitListener implements View.OnClickListener {
    final UserCentreActivity activity;

    ContactSubmitListener(UserCentreActivity a) { activity = a; }

    @Override
    public final void onClick(View v) {
        if (activity.agreementBox.isChecked()) {
            // The account and password go to the activity's registerRequest exactly as typed,
            // without trimming.
            String account = activity.registerAccountEdit.getText().toString();
            String password = activity.registerPasswordEdit.getText().toString();
            activity.registerRequest.loginAccount(account, password);
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.ts_read_contact), Toast.LENGTH_SHORT).show();
        }
    }
}
