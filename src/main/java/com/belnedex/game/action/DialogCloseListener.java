/*
 * Click handler that dismisses the popup it was given and lets the owner advance or exit. It acts
 * on its own popup reference and does not touch owner.dialog.
 */
package com.belnedex.game.action;

import android.view.View;

import com.game.view.NoticePopup;

final class DialogCloseListener implements View.OnClickListener {
	final BattleController owner;
	private final NoticePopup dialog;

    DialogCloseListener(BattleController outer, NoticePopup dlg) {
		super();
		this.owner = outer;
		this.dialog = dlg;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismissIfShowing();
		this.owner.advanceOrExit();
	}
}
