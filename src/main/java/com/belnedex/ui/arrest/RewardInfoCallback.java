/*
 * Handles the order-list reply to loadRequest. On success it stores the chapter on the screen,
 * shows one toast if any state-0 order has more than three stars, and posts RewardInfoResetTask to
 * re-enable the buttons and draw. On failure it posts RewardInfoErrorTask, which only restores the
 * buttons, and then runs the base handler.
 */
package com.belnedex.ui.arrest;

import com.belnedex.game.quest.Chapter;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class RewardInfoCallback extends NetErrorHandler {
	final RewardThatScreen owner;

	RewardInfoCallback(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response) {
		owner.rewardData = (Chapter) response.getData();
		boolean warned = false;
		for (int i = 0; i < owner.rewardData.items.size(); i++) {
			if (!warned // 只提示一次
					&& owner.rewardData.items.get(i).currentStar > 3// 星级大于3
					&& owner.rewardData.items.get(i).state == 0) {// 没接任务
				warned = true;
				MessageUtils.showToast(R.string.reward_warnning1);
			}
		}

		// The buttons and views are changed only inside the posted task.
		ContextUtil.postOnMainThread(new RewardInfoResetTask(this));
	}

	@Override
	public final void onFailure(Response response, Exception exception) {
		ContextUtil.postOnMainThread(new RewardInfoErrorTask(this));
		super.onFailure(response, exception);
	}

}
