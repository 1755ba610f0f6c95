/*
 * Confirms the take-down. It hides the panel, shows a progress message, sends the item operation
 * with the panel's tipKind and the screen size, then closes the popup.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;

final class TakeDownConfirmListener implements View.OnClickListener {
	final TakeDownClickListener parent;
	private final NoticePopup dialog;

	TakeDownConfirmListener(TakeDownClickListener listener, NoticePopup pop) {
		parent = listener;
		dialog = pop;
	}

	@Override
	public final void onClick(View v) {
		parent.owner.hide();
		parent.owner.showMessage(parent.owner.context2.getString(R.string.ts_transmiting));
		// tipKind here is the 1 set by TakeDownClickListener, and the last two arguments are the
		// screen width and height.
		parent.owner.resolveRequest.sendItemOperate(GameState.cachedIdA, GameState.cachedNameB, parent.owner.tipKind, GameConfig.screenWidth,
				GameConfig.screenHeight);
		dialog.dismissIfShowing();
	}
}
