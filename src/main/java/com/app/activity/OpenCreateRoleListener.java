/*
 * Click handler that replaces the role-choice screen with the create-role screen. It passes
 * isGoBack = 2 and finishes the current activity, which removes it from the back stack.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;

final class OpenCreateRoleListener
implements View.OnClickListener {
    final ChoiseRoleActivity roleActivity;

    OpenCreateRoleListener(ChoiseRoleActivity roleActivity) {
        this.roleActivity = roleActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.roleActivity, CreateRoleActivity.class);
        intent.putExtra("isGoBack", 2);
        this.roleActivity.startActivity(intent);
        this.roleActivity.finish();
    }
}
