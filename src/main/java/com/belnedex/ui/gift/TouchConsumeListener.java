/*
 * Returns true for every touch, so each event on the view it is set on is consumed there.
 */
package com.belnedex.ui.gift;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener{
    final RewardDialogRunnable owner;

    TouchConsumeListener(RewardDialogRunnable dialogRunnable){
        this.owner = dialogRunnable;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
	    return true;
    }
}
