package com.app.activity;

import android.view.View;

final class OpenLoginListener
implements View.OnClickListener {
    final CreateRoleActivity createRoleActivity;

    OpenLoginListener(CreateRoleActivity createRoleActivity) {
        this.createRoleActivity = createRoleActivity;
    }

    @Override
    public final void onClick(View view) {
        // Passes 2 to startActivityFor; OpenServerListListener passes 1.
        this.createRoleActivity.startActivityFor(2);
    }
}
