/*
 * Posts a CycleUpdateRunnable on each provider change. owner.context must be an Activity, since it
 * is cast to one to reach the UI thread.
 */
package com.belnedex.ui.cycletask;

import android.app.Activity;

import com.belnedex.game.model.provider.Listener;

/*
 * 数据监听
 */
final class CycleUpdateListener implements Listener {
    
    final CycleTaskView owner;

    CycleUpdateListener(CycleTaskView owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onChanged() {
        ((Activity) owner.context).runOnUiThread(new CycleUpdateRunnable(this));
    }
}
