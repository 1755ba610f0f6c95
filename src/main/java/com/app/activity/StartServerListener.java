/*
 * Click handler that leaves role choice for the server list. It opens ServerActivity with Activity
 * = 2 as an extra and finishes the role-choice activity, removing it from the back stack.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;

final class StartServerListener
implements View.OnClickListener {
    final ChoiseRoleActivity roleActivity;

    StartServerListener(ChoiseRoleActivity roleActivity) {
        this.roleActivity = roleActivity;
    }

    @Override
    public final void onClick(View view) {
        ChoiseRoleActivity choiseRoleActivity = this.roleActivity;
        Intent intent = new Intent(this.roleActivity, ServerActivity.class);
        intent.putExtra("Activity", 2);
        choiseRoleActivity.startActivity(intent);
        this.roleActivity.finish();
    }
}
