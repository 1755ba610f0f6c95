/*
 * On a task provider change, stores the VIP level and copies the changed flag into the scene's
 * bubble state. When the flag is set, it marks the popup manager busy, restarts the bubble sprite,
 * records the task as the current stats and may show the role upgrade popup. It then updates the
 * action queue level and requests fresh map data.
 */
package com.belnedex.game.scene;

import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.ui.battle.ResultPopupManager;
import com.belnedex.utils.LogUtil;

/**
 * change调用
 */
final class VipStateCallback implements Listener {
	final StageScene owner;
	
	VipStateCallback(StageScene stageScene) {
		owner = stageScene;
	}
	
	@Override
	public final void onChanged() {
		owner.vipNumber = TaskProvider.getInstance().task.vipLevel;
		LogUtil.error("GameLog", owner.vipNumber + "  vip level");
		owner.showBubble = TaskProvider.getInstance().changed;
		if (owner.showBubble) {
			ResultPopupManager.getInstance().isBusy = true;
			owner.bubbleSprite.restart();
			
			owner.currentStats = TaskProvider.getInstance().task;
			// The item-change dialog appears only above level 7. previousStats holds the snapshot from
			// the previous OnHookTimer tick.
			if (owner.currentStats.level > 7) {
				ResultPopupManager.getInstance().showRoleUpgrade(owner.previousStats, owner.currentStats);
			}
			// This runs at any level, after the popup check.
			ActionQueue.getInstance().setLevel(owner.currentStats.level);
			MapController.getInstance().requestMapInfo();
			MapProvider.getInstance().requestMap();
		}
	}
}
