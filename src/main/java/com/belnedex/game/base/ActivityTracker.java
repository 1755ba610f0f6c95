package com.belnedex.game.base;

import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers a ScreenReceiver for the screen on and off broadcasts and hands them to the listener
 * given to register.
 */
public final class ActivityTracker {
    private final Context context;
    private final ScreenReceiver receiver;
    ScreenListener screenListener;

    public ActivityTracker(Context context) {
        this.context = context;
        this.receiver = new ScreenReceiver(this, (byte) 0);
    }

    public final void register(ScreenListener listener) {
        this.screenListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        this.context.registerReceiver(this.receiver, filter);
    }

    public final void unregister() {
        this.context.unregisterReceiver(this.receiver);
    }
}
