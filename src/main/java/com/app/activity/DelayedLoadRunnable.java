/*
 * Deferred task that replays the role-choice activity's animation for whichever type and gender
 * the activity holds at the moment it runs.
 */
package com.app.activity;

final class DelayedLoadRunnable
implements Runnable {
    final ChoiseRoleActivity roleActivity;

    DelayedLoadRunnable(ChoiseRoleActivity roleActivity) {
        this.roleActivity = roleActivity;
    }

    @Override
    public final void run() {
        this.roleActivity.playRoleAnimation(this.roleActivity.roleType, this.roleActivity.roleGender);
    }
}
