/*
 * Notified by SliderHideTask, which is posted 500 ms after a successful slider drag.
 */
package com.belnedex.game.battle;

public interface SliderCallback {
    void onFinished();
}
