/*
 * On click, asks the BossPanel singleton to select boss 2; the adapter reference is only stored.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.ui.activity.boss.BossPanel;

final class ModeTwoClickListener implements View.OnClickListener {
	final ActivityListAdapter owner;

	ModeTwoClickListener(ActivityListAdapter instance) {
		this.owner = instance;
	}

	@Override
	public final void onClick(View arg0) {
		BossPanel.getInstance().selectBoss(2);
	}
}
