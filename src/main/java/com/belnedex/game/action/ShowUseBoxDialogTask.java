/*
 * Builds a popup from the useboxgetthing layout and stores it in owner.overlay; run does nothing
 * else.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;

final class ShowUseBoxDialogTask implements Runnable {
	final BattleController owner;

    ShowUseBoxDialogTask(BattleController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.overlay = new NoticePopup(R.layout.useboxgetthing, GameActivity.instance);
	}
}
