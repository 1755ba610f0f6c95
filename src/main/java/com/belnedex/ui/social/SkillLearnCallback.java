/*
 * Handles a successful learn or upgrade response. It updates local coins and asks the mall, status
 * and task providers to refresh. It then posts SkillLevelUpTask to the main thread to show the
 * result and reload the popup.
 */
package com.belnedex.ui.social;

import com.belnedex.game.model.provider.MallProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class SkillLearnCallback extends NetErrorHandler {

	final SkillDetailPopup detail;
	
	SkillLearnCallback(SkillDetailPopup detail) {
		this.detail = detail;
	}
	
	@Override
	public final void onSuccess(Response response) {
		// Deducts only when the coins cover the cost, so coins never go below zero here; a larger
		// cost leaves coins unchanged.
		if (detail.skill.costCoin <= detail.coins) {
			detail.coins -= detail.skill.costCoin;
		}
		final MallProvider mp = MallProvider.getInstance();
		mp.request.requestRoleSkills();
		StatusProvider.getInstance().requestStatus();
		TaskProvider.getInstance().requestTask();
		ContextUtil.postOnMainThread(new SkillLevelUpTask(this));
	}
}
