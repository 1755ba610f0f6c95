package com.app.activity;

// Runs the cleanup that finish() posts
final class UserCentreRunnable implements Runnable {
    final UserCentreActivity activity;

    UserCentreRunnable(UserCentreActivity a) { activity = a; }

    @Override
    public final void run() {
        UserCentreActivity.clearViews(activity);
    }
}
