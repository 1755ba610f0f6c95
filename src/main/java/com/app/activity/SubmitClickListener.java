/*
 * Click handler whose only action is the create-role activity's goBack; no role data is submitted
 * here.
 */
package com.app.activity;

import android.view.View;

final class SubmitClickListener
implements View.OnClickListener {
    final CreateRoleActivity createRoleActivity;

    SubmitClickListener(CreateRoleActivity createRoleActivity) {
        this.createRoleActivity = createRoleActivity;
    }

    @Override
    public final void onClick(View view) {
        this.createRoleActivity.goBack();
    }
}
