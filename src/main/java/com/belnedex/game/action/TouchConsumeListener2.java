/*
 * Returns true for every touch, consuming it so that the view it is attached to does no touch
 * handling of its own.
 */
package com.belnedex.game.action;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener2 implements View.OnTouchListener {
    final FailFightDialog owner;

    TouchConsumeListener2(FailFightDialog owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
