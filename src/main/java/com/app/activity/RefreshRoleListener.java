/*
 * Click handler on the role-choice screen whose only action is to open the activity's delete
 * dialog.
 */
package com.app.activity;

import android.view.View;

final class RefreshRoleListener
implements View.OnClickListener {
    final ChoiseRoleActivity roleActivity;

    RefreshRoleListener(ChoiseRoleActivity roleActivity) {
        this.roleActivity = roleActivity;
    }

    @Override
    public final void onClick(View view) {
        this.roleActivity.showDeleteDialog();
    }
}
