/*
 * Secondary-button handler for bag popups, and every branch dismisses the popup. Type 3 also
 * clears the pet panel's feedMode. Any type other than 2 or 3 also resets the bag board to type 1.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.game.ui.pet.PetPanel;
import com.game.view.NoticePopup;

/*
 * 弹窗按钮点击处理。根据不同的type值关闭弹窗，并关闭宠物喂养模式或恢复背包类型。
 */
final class BagDialogTypeClickListener implements View.OnClickListener {
	final BagPanel bag;
	private final int type;
	private final NoticePopup dialog;

	BagDialogTypeClickListener(BagPanel panel, int dialogType, NoticePopup popup) {
		this.bag = panel;
		this.type = dialogType;
		this.dialog = popup;
	}

	@Override
	public final void onClick(View view) {
		// Type 2 only closes the popup, leaving board type and feed mode unchanged.
		if (this.type == 2) {
			this.dialog.dismissIfShowing();
		} else if (this.type == 3) {
			PetPanel.getInstance().feedMode = false;
			this.dialog.dismissIfShowing();
		} else {
			BagPanel.bagBoard.setType(1);
			this.dialog.dismissIfShowing();
		}
	}
}
