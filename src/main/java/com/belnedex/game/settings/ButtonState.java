package com.belnedex.game.settings;

/**
 * Defaults are visibleState 1 and pressState 0; the tasks use buttonId as a view tag.
 */
public final class ButtonState {
    public int buttonId;
    public int visibleState = 1;
    public int pressState = 0;
    /**
     * Read by the fight failure dialog (1 and 2 show only the pet button); nothing sets it.
     */
    public int failType = 0;

}
