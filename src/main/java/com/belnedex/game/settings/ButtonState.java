package com.belnedex.game.settings;

/**
 * Defaults are visibleState 1 and pressState 0; the tasks use buttonId as a view tag.
 */
public final class ButtonState {
    public int buttonId;
    public int visibleState = 1;
    public int pressState = 0;

}
