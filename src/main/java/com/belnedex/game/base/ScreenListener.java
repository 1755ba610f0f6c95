/*
 * A pair of callbacks that ScreenReceiver invokes when the screen turns on or off.
 */
package com.belnedex.game.base;

public interface ScreenListener {
    void onScreenOff();

    void onScreenOn();
}
