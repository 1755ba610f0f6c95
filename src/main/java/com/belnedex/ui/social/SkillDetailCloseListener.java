/*
 * Dismisses the skill detail popup when its close view is tapped, then invalidates the skill icon
 * so it is redrawn.
 */
package com.belnedex.ui.social;

import android.view.View;

final class SkillDetailCloseListener implements View.OnClickListener {

	final SkillDetailPopup detail;

	SkillDetailCloseListener(SkillDetailPopup detail) {
		this.detail = detail;
	}

	@Override
	public final void onClick(final View view) {
		this.detail.dismiss();
		this.detail.skillIcon.invalidate();
	}

}
