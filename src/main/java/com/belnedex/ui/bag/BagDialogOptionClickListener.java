/*
 * Confirm handler for bag popups, choosing its action by the dialog type passed in at
 * construction. Types 0 and 1 send the resolve and sell requests with the selections collected in
 * the panel's resolveList and sellMap. Type 2 sends the pet feed request, and type 3 turns on the
 * pet panel's feedMode.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.ui.pet.PetPanel;
import com.game.view.NoticePopup;

/*
 * 弹窗按钮点击处理。根据不同的操作类型执行分解、出售、宠物喂养或喂养模式切换，并关闭弹窗，恢复背包视图类型。
 */
final class BagDialogOptionClickListener implements View.OnClickListener {
	final BagPanel bag;
	private final int type;
	private final NoticePopup dialog;

	BagDialogOptionClickListener(BagPanel panel, int dialogType, NoticePopup popup) {
		this.bag = panel;
		this.type = dialogType;
		this.dialog = popup;
	}

	@Override
	public final void onClick(View view) {
		// Runs before any branch, so the board goes back to type 1 even when the type matches no
		// branch.
		BagPanel.bagBoard.setType(1);
		if (this.type == 0) {
			// Each request branch dismisses the popup before sending its request.
			this.dialog.dismissIfShowing();
			this.bag.resolveRequest.requestItemDrop(GameState.cachedIdA, GameState.cachedNameB, this.bag.resolveList);
		}

		if (this.type == 1) {
			this.dialog.dismissIfShowing();
			this.bag.sellRequest.requestCoins(GameState.cachedIdA, GameState.cachedNameB, this.bag.sellMap);
		}

		if (this.type == 2) {
			this.dialog.dismissIfShowing();
			PetPanel pet = PetPanel.getInstance();
			// The pet id and feed list are read from the pet panel's state at click time, not at
			// construction.
			PetPanel.getInstance().feedRequest.requestTalent(GameState.cachedIdA, GameState.cachedNameB, pet.selectedPetId, pet.selectedFeeds);
		}

		if (this.type == 3 && this.type == 3) {
			PetPanel.getInstance().feedMode = true;
			this.dialog.dismissIfShowing();
		}
	}
}
