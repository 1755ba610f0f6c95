/*
 * Click listener that sets TeachConst.curTeach to 1 and advances mission 1, whatever view was
 * clicked.
 */
package com.belnedex.game.base;

import android.view.View;

import com.belnedex.ui.guide.TeachConst;

final class ModeClickListener implements View.OnClickListener {
    final MainMenuView owner;

    ModeClickListener(MainMenuView self) {
        owner = self;
    }

    @Override
    public final void onClick(View v) {
        TeachConst.curTeach = 1;
        TeachConst.getMission(1).advance();
    }
}
