package com.belnedex.ui.gift;

import android.view.View;

import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.GameState;

/**
 * Submits the code only when the watcher has marked it valid; otherwise the click does nothing.
 */
final class ActivateSubmitListener implements View.OnClickListener
{
	final GiftDialog owner;
	
	ActivateSubmitListener(GiftDialog g)
	{
		this.owner = g;
	}
	@Override
	public final void onClick(View v)
	{
		if(owner.codeValid)
		{
            String p = ConfigConstants.defaultAppId;
            
			// The current field text is sent along with the default app id.
			owner.activateRequest.request(GameState.cachedIdA, GameState.cachedNameB, owner.activationInput.getText().toString(), p);
		}
	}
}
