/*
 * Runs one status check when GameState.musicOn is set, clearing that flag so the check does not
 * repeat until it is set again. It then sets the action queue's clickable flag and hint text from
 * the on-hook state and task level, and may send a reward request or open reward views.
 */
package com.belnedex.game.action;

import com.belnedex.uc.R;
import com.belnedex.game.base.GameState;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.model.provider.TaskProvider;

final class CheckStatusRunnable implements Runnable {
	final MapController owner;

	CheckStatusRunnable(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (GameState.musicOn) {
			GameState.musicOn = false;
			// On-hook is enabled by default. Below it, only onhookState 0 with onhookTimeLeft 0
			// turns it off.
			ActionQueue.getInstance().clickable = true;
			RoleInfo task = TaskProvider.getInstance().task;
			int level = task.level;
			// Every on-hook branch below needs task level 36 or more; below that, only the reward
			// checks can act.
			if (GameState.onhookState == 0 && task.level >= 36) {
				if (GameState.onhookTimeLeft == 0) {
					ActionQueue.getInstance().clickable = false;
					ActionQueue.getInstance().hintText = owner.context.getResources().getString(R.string.time_out);
				} else {
					// The message reads the surplus text, then onhookTimeLeft, then the code-time
					// text.
					ActionQueue.getInstance().hintText = owner.context.getResources().getString(R.string.surplus)
							+ GameState.onhookTimeLeft + owner.context.getResources().getString(R.string.code_time);
				}
			}

			if (GameState.onhookState == 2 && task.level >= 36) {
				ActionQueue.getInstance().hintText = owner.context.getResources().getString(R.string.pause_onhook);
			}

			// State 1 refreshes the on-hook view and sends a reward request with the cached id and
			// name.
			if (GameState.onhookState == 1 && task.level >= 36) {
				ActionQueue.getInstance().onhookView.refresh();
				ActionQueue.getInstance().onhookView.rewardRequest.sendRewardRequest(GameState.cachedIdA, GameState.cachedNameB);
			}

			// Neither reward view opens while onhookState is 1.
			if (GameState.rewardCount > 1 && GameState.onhookState != 1) {
				ActionQueue.getInstance().rewardView.showThreeDayGift();
			}

			// The system notice also needs a non-empty reward list and rewardReady false.
			if (GameState.onhookState != 1 && !GameState.rewardReady && GameState.rewardList.size() > 0) {
				ActionQueue.getInstance().rewardView.showSystemNotice();
			}
		}
	}
}
