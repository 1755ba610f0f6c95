/*
 * Click handler that only dismisses the popup it was built with. It leaves panel, board and batch
 * state as they are.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.game.view.NoticePopup;

/*
 * 点击后关闭弹窗。
 */
final class BagDialogDismissClickListener implements View.OnClickListener {
	final BagPanel bag;
	private final NoticePopup dialog;

	BagDialogDismissClickListener(BagPanel panel, NoticePopup popup) {
		this.bag = panel;
		this.dialog = popup;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismissIfShowing();
	}
}
