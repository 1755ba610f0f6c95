/*
 * On click, sends a gift collect request with the cached player id and name and the current
 * GameState.rewardCount.
 */
package com.belnedex.ui.gift;

import android.view.View;

import com.belnedex.game.base.GameState;

final class ClaimClickListener implements View.OnClickListener
{
	final GiftView owner;
	/*
	 * Member Function Definitions
	 */
	
	ClaimClickListener(GiftView giftdialog)
	{
		this.owner = giftdialog;
	}
	
	@Override
	public final void onClick(View unused)
	{
		owner.collectRequest.sendGiftCollect(GameState.cachedIdA, GameState.cachedNameB, GameState.rewardCount);
	}
}
