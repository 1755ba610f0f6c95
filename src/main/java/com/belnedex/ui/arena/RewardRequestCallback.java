/*
 * Handles the reply to a reward pick request. On success it shows a toast, asks the arena panel
 * singleton to request the reward states again, and requests fresh items and status from their
 * providers.
 */
package com.belnedex.ui.arena;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class RewardRequestCallback extends NetErrorHandler
{

	final ArenaRewardAdapter adapter;

	RewardRequestCallback(ArenaRewardAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	public final void onSuccess(Response response)
	{
		MessageUtils.showToast(R.string.junior_part_getsuccess);
		ArenaPanel.getInstance().rewardRefreshReq.requestRewardState(GameState.cachedIdA, GameState.cachedNameB);
		ItemProvider.getInstance().requestItems();
		StatusProvider.getInstance().requestStatus();
	}

	@Override
	public final void onFailure(Response response, Exception exception)
	{
		// Failure handling is left entirely to the base error handler.
		super.onFailure(response, exception);
	}
}
