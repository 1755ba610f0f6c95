/*
 * Restarts one guide step, reset before start, after the 300 ms delay that TeachMission.advance
 * schedules for steps with a positive lastTime.
 */
package com.belnedex.ui.guide;

final class StepRunTask implements Runnable {
    final TeachMission mission;
    private final GuideStep step;

    @Override
    public final void run() {
        step.reset();
        step.start();
    }

    StepRunTask(TeachMission mission, GuideStep step) {
        this.mission = mission;
        this.step = step;
    }
}
