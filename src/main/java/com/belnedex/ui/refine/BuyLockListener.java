/*
 * Button handler for the buy offer shown when lock items run short. It closes that dialog and
 * opens the mall on its groceries tab.
 */
package com.belnedex.ui.refine;

import android.view.View;

import com.belnedex.ui.mall.MallPage;
import com.game.view.MessageBox;

final class BuyLockListener implements View.OnClickListener {
	BuyLockListener(ShowBuyDialogRunnable showbuydialogrunnable, MessageBox messagebox) {
		owner = showbuydialogrunnable;
		dialog = messagebox;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		// The pending-tab flag and index 2 are set before open() is called. After that, the
		// groceries tab button is marked pressed and checked, and pageHelper is asked to show.
		MallPage.getInstance().hasPendingTab = true;
		MallPage.getInstance().pendingTab = 2;
		MallPage.getInstance().open();
		MallPage.getInstance().groceriesTab.setPressed(true);
		MallPage.getInstance().groceriesTab.setChecked(true);
		MallPage.getInstance().pageHelper.requestShow();
	}

	final ShowBuyDialogRunnable owner;
	private final MessageBox dialog;
}
