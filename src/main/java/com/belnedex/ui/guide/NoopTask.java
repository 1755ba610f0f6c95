/*
 * Runnable with an empty body that TeachMission posts to the UI thread once a mission ends.
 */
package com.belnedex.ui.guide;

final class NoopTask implements Runnable {
    final TeachMission mission;

    NoopTask(TeachMission mission) {
        this.mission = mission;
    }

    @Override
    public final void run() {
    }
}
