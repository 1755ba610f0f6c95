/*
 * Click handler that calls the panel's releaseResources and nothing else; no dialog or request is
 * involved.
 */
package com.belnedex.onhook;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final OnHookView panel;

    ReloadClickListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.releaseResources();
    }
}
