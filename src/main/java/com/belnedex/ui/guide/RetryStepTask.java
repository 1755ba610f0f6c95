/*
 * Delayed retry of TeachMission.advance; it does nothing once TeachConst.curTeach is -1, which
 * advance sets when a mission finishes.
 */
package com.belnedex.ui.guide;

final class RetryStepTask implements Runnable {

    final TeachMission mission;

    @Override
    public final void run() {
        if (TeachConst.curTeach != -1) {
            mission.advance();
        }
    }

    RetryStepTask(TeachMission mission) {
        this.mission = mission;
    }
}
