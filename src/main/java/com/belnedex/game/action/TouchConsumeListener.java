/*
 * Touch listener set on the fight result overlay's root view; returning true consumes every touch
 * event delivered to that view.
 */
package com.belnedex.game.action;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {
    final FightResultDialog owner;

    TouchConsumeListener(FightResultDialog owner) {
        this.owner = owner;
    }

    @Override
    final public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
