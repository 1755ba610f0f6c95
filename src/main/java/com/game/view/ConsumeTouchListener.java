/*
 * Touch listener that reports every touch on its view as handled, so the view's own onTouchEvent
 * never receives it.
 */
package com.game.view;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    final NoticePopup owner;

    ConsumeTouchListener(NoticePopup owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Swallow all touches.
        return true;
    }
}
