/*
 * Sets the panel's tipKind to 2, sends the item operation, then closes the popup that hosted the
 * button.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.game.view.NoticePopup;

final class TransmitClickListener implements View.OnClickListener {
	final BagTipsPanel owner;
	private final int itemId;
	private final NoticePopup dialog;

	TransmitClickListener(BagTipsPanel panel, int id, NoticePopup pop) {
		owner = panel;
		itemId = id;
		dialog = pop;
	}

	@Override
	public final void onClick(View v) {
		owner.tipKind = 2;
		// Unlike the take-down path, the last argument is itemId rather than the screen height.
		owner.resolveRequest.sendItemOperate(GameState.cachedIdA, GameState.cachedNameB, owner.tipKind, GameConfig.screenWidth, itemId);
		dialog.dismissIfShowing();
	}
}
