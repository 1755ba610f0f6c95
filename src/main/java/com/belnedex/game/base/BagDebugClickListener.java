/*
 * Click handler that queues ActionQueue action 2 with 1, then makes teaching mission 2 current and
 * advances it.
 */
package com.belnedex.game.base;

import android.view.View;

import com.belnedex.game.settings.ActionQueue;
import com.belnedex.ui.guide.TeachConst;

final class BagDebugClickListener implements View.OnClickListener {
	final MainMenuView owner;

	BagDebugClickListener(MainMenuView mainMenuView) {
		owner = mainMenuView;
	}
	
	@Override
	public final void onClick(View view) {
		ActionQueue.addAction(2, 1);
		TeachConst.curTeach = 2;
		TeachConst.getMission(2).advance();
	}
}
