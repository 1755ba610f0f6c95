/*
 * Links screen on and off events from the activity tracker to the shared music player: screen on
 * calls pauseMusic, which resumes a paused player, and screen off pauses a playing one.
 */
package com.belnedex.utils;

import com.belnedex.game.base.ScreenListener;

final class AppStateCallback
        implements ScreenListener {

    final ContextUtil contextUtil;

    @Override
    public final void onScreenOn() {
        contextUtil.pauseMusic();
    }

    @Override
    public final void onScreenOff() {
        if (contextUtil.musicPlayer.isPlaying()) {
            contextUtil.musicPlayer.pause();
        }
    }

    AppStateCallback(ContextUtil contextutil) {
        contextUtil = contextutil;
    }
}
