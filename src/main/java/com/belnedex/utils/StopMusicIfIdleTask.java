/*
 * Posted 2500 ms after an activity unregisters; it stops the music through resumeMusic, but only
 * when no activity is registered by then.
 */
package com.belnedex.utils;

final class StopMusicIfIdleTask
        implements Runnable {

    final ContextUtil contextUtil;

    StopMusicIfIdleTask(ContextUtil util) {
        contextUtil = util;
    }

    public final void run() {
        if (contextUtil.activityStack.size() == 0) {
            ContextUtil.getInstance().resumeMusic();
        }
    }
}
