/*
 * Hides the activity popup through the static ActivityView.layoutHelper when the close button is
 * clicked.
 */
package com.belnedex.ui.activity;

import android.view.View;

/**
 * 关闭点击监听器
 */
final class CloseClickListener2 implements View.OnClickListener {

	final ActivityView owner;

	CloseClickListener2(ActivityView instance) {
		this.owner = instance;
	}

	@Override
	public final void onClick(View view) {
		ActivityView.layoutHelper.requestHide();
	}
}
