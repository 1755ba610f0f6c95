/*
 * A broadcast receiver that forwards screen-on and screen-off broadcasts to the screenListener of
 * the ActivityTracker that owns it.
 */
package com.belnedex.game.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenReceiver extends BroadcastReceiver {
    final ActivityTracker owner;
    private String action = null;

    private ScreenReceiver(ActivityTracker tracker) {
        this.owner = tracker;
    }

    ScreenReceiver(ActivityTracker tracker, byte ignored) {
        this(tracker);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The action is stored in a field before matching. Broadcasts with any other action are
        // ignored, and screenListener must be set before a screen broadcast arrives.
        this.action = intent.getAction();
        if ("android.intent.action.SCREEN_ON".equals(this.action)) {
            this.owner.screenListener.onScreenOn();
        } else if ("android.intent.action.SCREEN_OFF".equals(this.action)) {
            this.owner.screenListener.onScreenOff();
        }
    }
}
