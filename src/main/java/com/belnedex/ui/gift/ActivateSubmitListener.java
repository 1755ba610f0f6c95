/*
 * Sends the activation code from the input field, together with the cached player id and name and
 * the default app id. It only sends while the watcher has marked the code ready.
 */
package com.belnedex.ui.gift;

import android.view.View;

import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.GameState;

final class ActivateSubmitListener implements View.OnClickListener
{
	final GiftView owner;
	
	ActivateSubmitListener(GiftView g)
	{
		this.owner = g;
	}
	@Override
	public final void onClick(View v)
	{
		if(owner.ready)
		{
            String p = ConfigConstants.defaultAppId;
            
			owner.giftRewardRequest.sendGiftReward(GameState.cachedIdA, GameState.cachedNameB, owner.inputField.getText().toString(), p);
		}
	}
}
