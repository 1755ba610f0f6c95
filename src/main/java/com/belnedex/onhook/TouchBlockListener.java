/*
 * Touch listener that returns true for every event, so it consumes all touches on the view it is
 * set on, which is the hook content view.
 */
package com.belnedex.onhook;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlockListener implements View.OnTouchListener {
    final OnHookView panel;

    TouchBlockListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
