/*
 * Cancel button of the repair popup. It only dismisses the popup, so no repair request is sent.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.game.view.NoticePopup;

/*
 * 装备修复确认弹窗中点击“取消”按钮后的处理。关闭弹窗界面。
 */
final class BagRepairCancelClickListener implements View.OnClickListener {
	final BagRepairPopupTask owner;
	private final NoticePopup dialog;

	BagRepairCancelClickListener(BagRepairPopupTask task, NoticePopup popup) {
		this.owner = task;
		this.dialog = popup;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismissIfShowing();
	}
}
