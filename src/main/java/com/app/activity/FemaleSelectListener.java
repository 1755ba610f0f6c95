/*
 * Click handler that calls the create-role activity's startActivityFor with 2, where the male
 * handler passes 1.
 */
package com.app.activity;

import android.view.View;

final class FemaleSelectListener
implements View.OnClickListener {
    final CreateRoleActivity createRoleActivity;

    FemaleSelectListener(CreateRoleActivity createRoleActivity) {
        this.createRoleActivity = createRoleActivity;
    }

    @Override
    public final void onClick(View view) {
        this.createRoleActivity.startActivityFor(2);
    }
}
