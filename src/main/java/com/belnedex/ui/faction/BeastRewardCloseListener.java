/*
 * When the beast reward popup's OK button is tapped, asks the item provider to reload the items,
 * then calls dismissIfShowing on the popup.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.model.provider.ItemProvider;
import com.game.view.NoticePopup;

final class BeastRewardCloseListener implements View.OnClickListener {
	final BeastRewardDialogTask owner;
	private final NoticePopup dialog;

	BeastRewardCloseListener(final BeastRewardDialogTask task, final NoticePopup popup) {
		owner = task;
		dialog = popup;
	}

	public final void onClick(final View view) {
		ItemProvider.getInstance().requestItems();
		dialog.dismissIfShowing();
	}
}
