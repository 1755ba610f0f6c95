/*
 * Handles the refresh button by running a chain of guards, and ends by showing a guide, a toast or
 * a warning popup, or by sending the refresh request. The checks run in this order: copper must
 * cover rewardData.count, not all three orders may be in state 1, and not all may be in state 2.
 * Untaken orders of three or more stars then open the confirm popup instead of refreshing
 * directly.
 */
package com.belnedex.ui.arrest;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.MessageUtils;

final class RefreshButtonListener implements View.OnClickListener {
	final RewardThatScreen owner;

	RefreshButtonListener(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.rewardData.count > StatusProvider.getInstance().status.copper) {
			ConsumerGuide.showGuideByType(1, 0);
			return;
		}

		// Indexes 0 to 2 are read directly, so this needs at least three items.
		if (owner.rewardData.items.get(0).state == 1
				&& owner.rewardData.items.get(1).state == 1
				&& owner.rewardData.items.get(2).state == 1) {
			MessageUtils.showToast(R.string.reward_warnning2);
			return;
		}

		if (owner.rewardData.items.get(0).state == 2
				&& owner.rewardData.items.get(1).state == 2
				&& owner.rewardData.items.get(2).state == 2) {
			MessageUtils.showToast(R.string.reward_warnning3);
			return;
		}

		// count3 counts state-0 orders above 3 stars, and count2 counts state-0 orders at exactly
		// 3, since higher ones take the first branch; stars 4, 3, 1, all in state 0, give count3 =
		// 1 and count2 = 1.
		int count3 = 0;
		int count2 = 0;
		for (int i = 0; i < owner.rewardData.items.size(); i++) {
			if (owner.rewardData.items.get(i).currentStar > 3// 星级大于3
					&& owner.rewardData.items.get(i).state == 0) {// 没接任务
				count3++;
			} else if (owner.rewardData.items.get(i).currentStar > 2
					&& owner.rewardData.items.get(i).state == 0) {
				count2++;
			}
		}

		// Any count3 passes 4, which showNoticePopup turns into the stronger warning text, while
		// count2 alone passes 3.
		if (count3 > 0) {
			owner.showNoticePopup(4);
		} else if (count2 > 0) {
			owner.showNoticePopup(3);
		} else {
			// The cost is parsed back from costView by removing the ts_refresh_one text and all
			// spaces, and Integer.valueOf throws if anything non-numeric remains.
			String costTxt = owner.costView.getText().toString().replace(
					owner.context.getString(R.string.ts_refresh_one), "")
					.replaceAll(" ", "");

			int costValue = Integer.valueOf(costTxt);

			if (StatusProvider.getInstance().status.copper < costValue) {
				ConsumerGuide.showGuideByType(1, 0);
			} else {
				if (owner.targetId != 0) {
					owner.refreshRequest.requestMatchList(GameState.cachedIdA,
							GameState.cachedNameB, owner.targetId);
				}
			}
		}
	}
}
