/*
 * Click handler that calls the create-role activity's startActivityFor with 1, where the female
 * handler passes 2.
 */
package com.app.activity;

import android.view.View;

final class MaleSelectListener
implements View.OnClickListener {
    final CreateRoleActivity createRoleActivity;

    MaleSelectListener(CreateRoleActivity createRoleActivity) {
        this.createRoleActivity = createRoleActivity;
    }

    @Override
    public final void onClick(View view) {
        this.createRoleActivity.startActivityFor(1);
    }
}
