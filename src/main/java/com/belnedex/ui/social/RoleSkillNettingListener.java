/*
 * Click handler for the default content button: it shows the netting progress indicator, then
 * sends the role skill info request. The view's context must be an Activity, or the cast throws.
 */
package com.belnedex.ui.social;

import android.app.Activity;
import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.LoginUtil;

final class RoleSkillNettingListener implements View.OnClickListener {
	final RoleSkillView roleSkillView;

	RoleSkillNettingListener(RoleSkillView view) {
		roleSkillView = view;
	}

	@Override
	public void onClick(View v) {
		LoginUtil.showProgress((Activity) roleSkillView.context, R.string.netting);// 网络请求
		roleSkillView.refreshRequest.requestRoleSkillInfo();
	}
}
