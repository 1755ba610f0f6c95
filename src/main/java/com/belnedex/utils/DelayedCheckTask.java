/*
 * Runnable posted one second after scheduleMusicCheck: if the process now has background
 * importance, it pauses the music player when it is playing.
 */
package com.belnedex.utils;

final class DelayedCheckTask
        implements Runnable {

    final ContextUtil contextUtil;

    DelayedCheckTask(ContextUtil contextutil) {
        contextUtil = contextutil;
    }

    public final void run() {
        if (ContextUtil.isAppInBackground(ContextUtil.getInstance())) {
            if (contextUtil.musicPlayer.isPlaying()) {
                contextUtil.musicPlayer.pause();
            }
        }
    }
}
