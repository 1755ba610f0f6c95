package com.belnedex.ui.superhook;

import android.view.View;
import android.view.View.OnClickListener;

import com.belnedex.base.texture.ResManager;

/**
 * Attached to printBitmapButton. It only logs ResManager stats.
 */
final class CustomButtonListener implements OnClickListener{
    final SuperHookPanel panel;
    CustomButtonListener(SuperHookPanel panel){
        this.panel= panel;
    }
    @Override
    public final void onClick(View v) {

        ResManager.getInstance().logStats();
    }
}
