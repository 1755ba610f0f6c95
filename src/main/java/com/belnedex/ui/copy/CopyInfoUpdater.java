/*
 * Runs on the main thread after CopyInfoCallback and either prepares the detail panel and sends a
 * section request, or switches the host's tab. It then refreshes the header texts.
 */
package com.belnedex.ui.copy;

import com.belnedex.game.base.GameState;
import com.belnedex.game.stage.MainCopyInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.uc.R;

final class CopyInfoUpdater implements Runnable {
	final CopyInfoCallback owner;

	CopyInfoUpdater(CopyInfoCallback parent) {
		this.owner = parent;
	}

	@Override
	public final void run() {
		// A positive difficulty becomes the panel's copyLevel. Its info and rewards are loaded
		// before the section request is sent, because later rendering reads them.
		int range = owner.host.stageInfo.difficulty;
		if (range > 0) {
			owner.host.detailPanel.copyLevel = range;
			owner.host.detailPanel.loadCopyInfo(owner.host.stageInfo.monsters);
			owner.host.detailPanel.loadRewardItems(owner.host.stageInfo.monsters, range);
			owner.host.enterRequest.sendSectionInfoReq(GameState.cachedIdA, GameState.cachedNameB, range);
		} else {
			// When index 0 is selected and the first entry has no progress, the panel falls back
			// to copy level 1.
			if (owner.host.selectedIndex == 0 && ((MainCopyInfo) owner.host.stageInfo.monsters.get(0)).progress <= 0) {
				owner.host.detailPanel.copyLevel = 1;
				owner.host.detailPanel.loadCopyInfo(owner.host.stageInfo.monsters);
				owner.host.detailPanel.loadRewardItems(owner.host.stageInfo.monsters, 1);
				owner.host.enterRequest.sendSectionInfoReq(GameState.cachedIdA, GameState.cachedNameB, 1);
			} else {
				// When busy on tab 2, busy is cleared and the section is requested again at the
				// panel's current copyLevel; otherwise the host switches to tab 1.
				if (owner.host.busy && owner.host.tabIndex == 2) {
					owner.host.busy = false;
					owner.host.enterRequest.sendSectionInfoReq(GameState.cachedIdA, GameState.cachedNameB,
							owner.host.detailPanel.copyLevel);
				} else {
					owner.host.switchTab(1);
				}
			}
		}
		// powerText shows host.level, while goldText shows host.power.
		owner.host.powerText.setText(String.valueOf(owner.host.level));
		owner.host.levelText.setText(String.format(owner.host.context.getString(R.string.maincopy_mylv),
				Integer.valueOf(TaskProvider.getInstance().task.level)));
		owner.host.goldText.setText(String.valueOf(owner.host.power));
		owner.host.titleText.setText(R.string.maincopy_title);
	}
}
