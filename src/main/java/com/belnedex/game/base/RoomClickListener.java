/*
 * Click listener tied to one MessageBox: a click dismisses that box, then sets TeachConst.curTeach
 * to 10003 and advances that mission, so the box closes before the next teaching step starts.
 */
package com.belnedex.game.base;

import android.view.View;

import com.game.view.MessageBox;
import com.belnedex.ui.guide.TeachConst;

final class RoomClickListener implements View.OnClickListener {
    private final MessageBox panel;
    final TeachClickListener owner;

    RoomClickListener(TeachClickListener self, MessageBox panel) {
        owner = self;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.dismiss();
        TeachConst.curTeach = 10003;
        TeachConst.getMission(10003).advance();
    }
}
