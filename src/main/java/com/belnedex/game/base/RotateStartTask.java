/*
 * Runnable that resets the menu icon to the rotate_00000 drawable, hides the animation view and
 * makes the icon visible again.
 */
package com.belnedex.game.base;

import android.view.View;

import com.belnedex.uc.R;

final class RotateStartTask implements Runnable {
    final MainMenuView owner;

    RotateStartTask(MainMenuView self) {
        owner = self;
    }

    @Override
    public final void run() {
        owner.menuIcon.setBackgroundResource(R.drawable.rotate_00000);
        owner.animView.setVisibility(View.GONE);
        owner.menuIcon.setVisibility(View.VISIBLE);
    }
}
