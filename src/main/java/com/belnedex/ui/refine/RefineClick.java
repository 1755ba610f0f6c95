package com.belnedex.ui.refine;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.MessageBox;

/**
 * Starts a refine of the selected item. Without a selection it shows a warning. Above level 20
 * with the lock unchecked it asks for confirmation first. It only sends when ownedCount is at
 * least needCount; otherwise the purchase guide opens.
 */
final class RefineClick implements View.OnClickListener {
	RefineClick(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		if (page.selectedItem == null) {
			MessageUtils.showToast(R.string.strengthen_warnning);
			return;
		}
		// above level 20 an unlocked refine asks for confirmation first
		if (page.selectedItem.level > 20 && !page.inputCheck.isChecked()) {
			MessageBox dialog = new MessageBox(page.context);
			dialog.setMessage(page.context.getString(R.string.ts_warning_no_lock));
			dialog.addMiddleTextButton(page.context.getString(R.string.ts_ensure_refine), new ConfirmClick(this, dialog));
			dialog.addMiddleTextButton(page.context.getString(R.string.ts_cancel_refine), new CancelClick(this, dialog));
			dialog.hideCloseButton();
			dialog.show();
			return;
		}
		LogUtil.error(this, "need == " + page.needCount + "; had == " + page.ownedCount);
		if (page.needCount <= page.ownedCount) {
			// The last argument is 1 when locked and 0 when not. Level 21 unlocked goes through
			// ConfirmClick, while level 20 comes straight here.
			page.refineRequest.sendRefine(GameState.cachedIdA, GameState.cachedNameB, page.selectedItem.id, !page.inputCheck.isChecked() ? 0 : 1);
			page.startAnimation();
			return;
		} else {
			ConsumerGuide.showGuideByType(1, 0);
			return;
		}
	}

	final RefinePage page;
}
