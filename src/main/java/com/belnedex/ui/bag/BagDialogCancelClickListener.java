/*
 * Cancel handler for a bag popup. It always dismisses the popup, and for dialog type 3 it first
 * clears the pet panel's feedMode.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.game.ui.pet.PetPanel;
import com.game.view.NoticePopup;

/*
 * 取消按钮的点击处理器。点击后关闭当前弹窗，type=3 时同时将宠物面板的喂养模式标记为false。
 */
final class BagDialogCancelClickListener implements View.OnClickListener {
	final BagPanel bag;
	private final int type;
	private final NoticePopup dialog;

	BagDialogCancelClickListener(BagPanel panel, int dialogType, NoticePopup popup) {
		this.bag = panel;
		this.type = dialogType;
		this.dialog = popup;
	}

	@Override
	public final void onClick(View view) {
		// BagDialogOptionClickListener sets feedMode to true for this same type, so cancelling
		// resets it to false.
		if (this.type == 3) {
			PetPanel.getInstance().feedMode = false;
			this.dialog.dismissIfShowing();
		} else {
			this.dialog.dismissIfShowing();
		}
	}
}
