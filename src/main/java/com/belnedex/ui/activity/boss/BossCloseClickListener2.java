/*
 * Click handler that asks the rank panel's popup to hide itself when the close control is tapped.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;

/** 点击关闭 */
final class BossCloseClickListener2 implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		panel.popup.requestHide();
	}

	final RankPanel panel;

	BossCloseClickListener2(RankPanel panel) {
		this.panel = panel;
	}

}
