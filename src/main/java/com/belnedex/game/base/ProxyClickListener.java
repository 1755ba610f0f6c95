/*
 * Click listener that forwards any click to the owning menu's menuIcon through performClick.
 */
package com.belnedex.game.base;

import android.view.View;

final class ProxyClickListener implements View.OnClickListener {
    final MainMenuView owner;

    ProxyClickListener(MainMenuView self) {
        owner = self;
    }

    @Override
    public final void onClick(View v) {
        owner.menuIcon.performClick();
    }
}
