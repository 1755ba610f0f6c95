/*
 * Handles a tap on the popup's operate button. When the coin cost exceeds the stored coins, it
 * closes the popup and opens purchase guide type 1. Otherwise it sends the upgrade request for the
 * current skill, or shows a toast when no skill is set.
 */
package com.belnedex.ui.social;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.MessageUtils;

final class SkillOperateListener implements View.OnClickListener {

	final SkillDetailPopup detail;
	
	SkillOperateListener(SkillDetailPopup detail) {
		this.detail = detail;
	}
	
	@Override
	public final void onClick(final View view) {
		// Request mode 1 learns an unlearned skill (level 0); any level above 0 switches to mode 2
		// to upgrade.
		int req = 1;
		if (this.detail.skill != null && this.detail.skill.costCoin > this.detail.coins) {
			this.detail.dismiss();
			ConsumerGuide.showGuideByType(1, 0);

		} else {
			if (this.detail.skill == null) {
				MessageUtils.showToast(R.string.roleskill_null);
			} else {
				if (this.detail.skill.level > 0) {
					req = 2;
				}
				this.detail.learnRequest.requestSkillUpgrade(this.detail.skill.id, req);
			}
		}
	}
}
