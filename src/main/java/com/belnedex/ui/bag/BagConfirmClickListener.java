/*
 * Sends the bag-list request through the panel's refreshBagReq, using the two values cached in
 * GameState.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameState;

/*
 * 点击确认按钮时，用缓存的两个参数发送背包请求。
 */
final class BagConfirmClickListener implements View.OnClickListener {
	final BagPanel bag;

	BagConfirmClickListener(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onClick(View view) {
		this.bag.refreshBagReq.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
	}
}
