package com.belnedex.game.config.settings;

import android.view.View;

/**
 * One tutorial step as ActionQueue.getActions builds it: the arrow direction and the view it
 * points at.
 */
public final class ActionEntry {
    public int direction;
    public View targetId;
}
