/*
 * Confirm button of the no-lock refine warning. After dismissing the dialog it repeats
 * RefineClick's count check: it sends the refine and starts the animation, or opens the purchase
 * guide when owned material is short.
 */
package com.belnedex.ui.refine;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.utils.ConsumerGuide;
import com.game.view.MessageBox;

final class ConfirmClick implements View.OnClickListener {
	ConfirmClick(RefineClick refineclick, MessageBox messagebox) {
		owner = refineclick;
		dialog = messagebox;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		if (owner.page.needCount <= owner.page.ownedCount) {
			// The last argument is 1 when the lock box is checked and 0 otherwise.
			owner.page.refineRequest.sendRefine(GameState.cachedIdA, GameState.cachedNameB, owner.page.selectedItem.id, !owner.page.inputCheck.isChecked() ? 0 : 1);
			owner.page.startAnimation();
			return;
		} else {
			ConsumerGuide.showGuideByType(1, 0);
			return;
		}
	}

	final RefineClick owner;
	private final MessageBox dialog;
}
