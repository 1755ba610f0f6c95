/*
 * Receives the reply to a strengthen request. On success it advances job progress and asks the
 * status, task, item and player providers to reload. It also records the reply's break data and
 * next level for the selected slot, takes needGold off the local gold, and posts
 * StrengthenSuccessTask with the reply's EquipInfo. On failure it posts StrengthenResetTask to
 * undo the start animation before the base handler runs.
 */
package com.belnedex.ui.strengthen;

import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.JobProgressUtil;

final class StrengthenEquipCallback extends NetErrorHandler {
	final StrengthenPanel panel;
	
	StrengthenEquipCallback(StrengthenPanel panel) {
		this.panel = panel;
	}

	@Override
	public final synchronized void onSuccess(Response response) {
		JobProgressUtil.advanceJobByIdAndKind(4, panel.equips[panel.selected].quality);
		StatusProvider.getInstance().requestStatus();
		TaskProvider.getInstance().requestTask();
		BagPanel.getInstance().equipShown = false;
		ItemProvider.getInstance().requestItems();
		PlayerProvider.getInstance().requestPlayer();
		EquipInfo info = (EquipInfo)response.getData();
		
		if (panel.level >= 10 && panel.level < 23)
			com.a.a.e.a("神水石", 1);
		else if (panel.level >= 23 && panel.level < panel.maxLevel) {
			com.a.a.e.a("高级神水石", 1);
		}
		panel.equips[panel.selected].price = info.breakCount;
		panel.equips[panel.selected].sellPrice = info.breakItemId;
		// Lets refreshEquipList(2) show at least the next level even if the reloaded player list
		// is still stale; for example, an equip at level 5 stores 6 here.
		panel.nextLevels[panel.selected] = panel.equips[panel.selected].level+1;
		// The local gold drops at once; fresh status arrives later through the provider request
		// above.
		panel.myGold -= panel.needGold;
		ContextUtil.postOnMainThread(new StrengthenSuccessTask(this, info));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		ContextUtil.postOnMainThread(new StrengthenResetTask(this));
		super.onFailure(response, e);
	}
}
