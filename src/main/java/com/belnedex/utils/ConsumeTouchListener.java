/*
 * Returns true for every touch, so each event is consumed on the view it is attached to.
 */
package com.belnedex.utils;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
