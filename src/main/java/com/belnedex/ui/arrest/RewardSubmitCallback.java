/*
 * Handles a successful submit request. It posts a chat message for the submitted order,
 * re-requests map, task and item data, and stores the new chapter. It then shows one toast if an
 * untaken order has more than three stars, and posts RewardSubmitTask to redraw.
 */
package com.belnedex.ui.arrest;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.quest.Chapter;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ChatTextHelper;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class RewardSubmitCallback extends NetErrorHandler {
	final RewardThatScreen owner;

	RewardSubmitCallback(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response) {
		// The message id comes from the old rewardData at selectedIndex, so this must run before
		// the field is replaced; the index was set by the button handler that sent the request.
		ChatTextHelper.getInstance();
		ChatTextHelper.sendRewardMessage(
				owner.rewardData.items.get(owner.selectedIndex).id);

		MapProvider.getInstance().requestMap();
		TaskProvider.getInstance().requestTask();
		ItemProvider.getInstance().requestItems();

		owner.rewardData = (Chapter) response.getData();
		// Shows one toast if any item qualifies.
		for (int i = 0; i < owner.rewardData.items.size(); i++) {
			if (owner.rewardData.items.get(i).currentStar > 3
					&& owner.rewardData.items.get(i).state == 0) {
				MessageUtils.showToast(R.string.reward_warnning1);
				break;
			}
		}
		
		ContextUtil.postOnMainThread(new RewardSubmitTask(this));

	}

}
