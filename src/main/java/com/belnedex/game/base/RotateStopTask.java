/*
 * Runnable that sets the menu icon to the rotate_00007 drawable and hides the animation view;
 * unlike RotateStartTask it leaves the icon's visibility unchanged.
 */
package com.belnedex.game.base;

import android.view.View;

import com.belnedex.uc.R;

final class RotateStopTask implements Runnable {
    final MainMenuView owner;

    RotateStopTask(MainMenuView self) {
        owner = self;
    }

    @Override
    public final void run() {
        owner.menuIcon.setBackgroundResource(R.drawable.rotate_00007);
        owner.animView.setVisibility(View.GONE);
    }
}
