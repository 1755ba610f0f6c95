package com.app.activity;

import android.view.View;

final class OpenServerListListener
implements View.OnClickListener {
    final CreateRoleActivity createRoleActivity;

    OpenServerListListener(CreateRoleActivity createRoleActivity) {
        this.createRoleActivity = createRoleActivity;
    }

    @Override
    public final void onClick(View view) {
        // Passes 1 to startActivityFor; OpenLoginListener passes 2.
        this.createRoleActivity.startActivityFor(1);
    }
}
