/*
 * Sets GameState.rewardCount to 1 and rewardDone to true. It touches no panel state.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.base.GameState;

/*
 * 将奖励计数置为1，并标记奖励已完成。
 */
final class BagResetFlagsTask implements Runnable {
	final BagPanel bag;

	BagResetFlagsTask(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void run() {
		GameState.rewardCount = 1;
		GameState.rewardDone = true;
	}
}
