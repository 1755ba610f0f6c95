package com.app.activity;

// Forwards to the activity's login result handling
final class UserCentreRunnable implements Runnable {
    final UserCentreActivity activity;

    UserCentreRunnable(UserCentreActivity a) { activity = a; }

    @Override
    public final void run() {
        activity.handleLoginResult();
    }
}
