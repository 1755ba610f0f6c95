package com.belnedex.ui.superhook;

import android.view.View;
import android.view.View.OnClickListener;

final class ToggleHookClickListener implements OnClickListener{
    final SuperHookPanel panel;
    ToggleHookClickListener(SuperHookPanel panel){
        this.panel= panel;
    }
    @Override
    public final void onClick(View v) {
        // Each tap flips the popup: hides it if showing, otherwise shows it.
        if (panel.frame.popupWindow.isShowing())
            panel.frame.requestHide();
        else
            panel.frame.requestShow();
    }
}
