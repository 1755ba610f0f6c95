/*
 * Runnable that creates the activity's CountdownHandler on the running thread, then schedules
 * CountdownTask immediately and every 1000 ms.
 */
package com.belnedex.game.base;

import java.util.Timer;

final class HandlerStarter implements Runnable {
    final GameActivity activity;

    HandlerStarter(GameActivity self) {
        activity = self;
    }

    @Override
    public final void run() {
        activity.handler = new CountdownHandler(this);
        new Timer().schedule(new CountdownTask(this), 0, 1000);
    }
}
