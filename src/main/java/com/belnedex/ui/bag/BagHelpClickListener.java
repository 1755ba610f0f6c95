/*
 * Opens the recharge page through its singleton, then dismisses the popup this listener was built
 * with.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.ui.recharge.RechargePage;
import com.game.view.NoticePopup;

/*
 * 点击后打开充值界面并关闭弹窗。
 */
final class BagHelpClickListener implements View.OnClickListener {
	private final NoticePopup dialog;

	BagHelpClickListener(NoticePopup popup) {
		this.dialog = popup;
	}

	@Override
	public final void onClick(View view) {
		// The page is opened before the popup is dismissed.
		RechargePage.getInstance().open();
		this.dialog.dismissIfShowing();
	}
}
