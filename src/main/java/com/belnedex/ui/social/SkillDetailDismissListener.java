/*
 * Runs when the popup is dismissed and clears its current skill, which SkillOperateListener then
 * treats as no skill.
 */
package com.belnedex.ui.social;

import com.belnedex.ui.base.EventListener;

final class SkillDetailDismissListener implements EventListener {
	final SkillDetailPopup detail;

	SkillDetailDismissListener(SkillDetailPopup detail) {
		this.detail = detail;
	}

	@Override
	public final void onEvent() {
		this.detail.skill = null;
	}
}
