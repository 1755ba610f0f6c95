/*
 * Runs after a successful activation. It resets the reward counter, marks rewards done and shows a
 * success toast. It then closes the three-day popup, frees its background and asks the providers
 * to refresh items and status. Last, it loads a gift-bag entry and passes its leaderId and a
 * message to com.a.a.g.a.
 */
package com.belnedex.ui.gift;

import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.TeamInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ActivateSuccessRunnable implements Runnable
{
	final ActivateCallback parent;
	
	/*
	 * Member Function Definitions
	 */
	ActivateSuccessRunnable(ActivateCallback callback)
	{
		this.parent = callback;
	}

	@Override
	public final void run()
	{
		
		GameState.rewardCount = 0;
		GameState.rewardDone = true;
		
        MessageUtils.showToast(GiftView.context.getString(R.string.ts_access_success), Toast.LENGTH_SHORT, 0);
		
    	parent.owner.threeDayPopup.dismissIfShowing();
    	parent.owner.releaseThreeDayBackground();
    	
    	ItemProvider.getInstance().requestItems();
    	
    	StatusProvider.getInstance().requestStatus();
    	
    	GameDataReader reader = new GameDataReader();
    	
    	// rewardCount was reset to 0 above, so the id read here is 151 and the message shows 0.
    	TeamInfo t = reader.loadGiftBag(GameState.rewardCount+151);
    	
    	reader.close();
    	com.a.a.g.a(t.leaderId, GiftView.context.getString(R.string.ts_login_get1) + GameState.rewardCount + GiftView.context.getString(R.string.ts_login_get2));
	}
}
