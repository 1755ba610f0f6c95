package com.belnedex.ui.superhook;

import android.view.View;
import android.view.View.OnClickListener;

import com.belnedex.base.texture2.TextureFactory;

final class TextureLogClickListener implements OnClickListener {
    final SuperHookPanel panel;

    TextureLogClickListener(SuperHookPanel panel) {
        this.panel = panel;
    }
    @Override
    public final void onClick(View v) {
        // Only logs TextureFactory status and changes nothing on screen.
        TextureFactory.logStatus();
    }
}
