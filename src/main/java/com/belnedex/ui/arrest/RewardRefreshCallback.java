/*
 * Handles a successful refresh request. It re-requests status and map data, replaces the screen's
 * chapter with the reply, shows one toast if an untaken order has more than three stars, and posts
 * RewardRefreshTask to redraw.
 */
package com.belnedex.ui.arrest;

import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.quest.Chapter;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class RewardRefreshCallback extends NetErrorHandler {
	final RewardThatScreen owner;

	RewardRefreshCallback(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response) {
		StatusProvider.getInstance().requestStatus();
		MapProvider.getInstance().requestMap();

		owner.rewardData = (Chapter) response.getData();
		// The warned flag keeps it to one toast per reply even when several orders qualify.
		boolean warned = false;
		for (int i = 0; i < owner.rewardData.items.size(); i++) {
			if (!warned
					&& owner.rewardData.items.get(i).currentStar > 3
					&& owner.rewardData.items.get(i).state == 0) {
				warned = true;
				MessageUtils.showToast(R.string.reward_warnning1);
			}
		}
		
		ContextUtil.postOnMainThread(new RewardRefreshTask(this));
	}

}
