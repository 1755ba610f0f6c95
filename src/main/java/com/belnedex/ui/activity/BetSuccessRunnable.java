/*
 * Applies a successful bet on the main thread. It shows a toast, locks the bet button with the
 * betok image, refreshes the player's status, asks for the gang info again so LoadStateRunnable
 * redraws the panel, and queues action 23 with ActionQueue.
 */
package com.belnedex.ui.activity;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class BetSuccessRunnable implements Runnable {
	final BetCallback owner;
	
	BetSuccessRunnable(BetCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		MessageUtils.showToast(R.string.guesseight_success);
		owner.owner.betAction.setBackgroundResource(R.drawable.betok);
		owner.owner.betAction.setClickable(false);
		StatusProvider.getInstance().requestStatus();
		owner.owner.stateRequest.requestGangInfo(GameState.cachedIdA,GameState.cachedNameB);
		owner.owner.balance=StatusProvider.getInstance().status.copper; 
		ActionQueue.addAction(23,1);
	}
}
