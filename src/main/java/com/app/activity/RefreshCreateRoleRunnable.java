/*
 * Runnable wrapper so the create-role activity's refresh can be scheduled rather than called
 * directly.
 */
package com.app.activity;

final class RefreshCreateRoleRunnable
implements Runnable {
    final CreateRoleActivity createRoleActivity;

    RefreshCreateRoleRunnable(CreateRoleActivity createRoleActivity) {
        this.createRoleActivity = createRoleActivity;
    }

    @Override
    public final void run() {
        this.createRoleActivity.refresh();
    }
}
