/*
 * Runs on the main thread after a successful item-use request. It refreshes the task box when
 * record data is present, then handles the result type, shows a success toast, closes the
 * quick-use popup and frees the helper's bitmap.
 */
package com.belnedex.utils;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.junior.TaskBoxView;
import com.belnedex.net.req.RecordData;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.uc.R;

final class ChatSuccessTask implements Runnable {
	final ChatRequestCallback parent;

	private final RecordData request;

	private final int resultCode;

	ChatSuccessTask(final ChatRequestCallback chatRequestCallback,
			RecordData recordData, final int output) {
		parent = chatRequestCallback;
		request = recordData;
		resultCode = output;
	}

	@Override
	public final void run() {
		if (request != null) {
			TaskBoxView.getInstance().setMissionData(request);
			TaskBoxView.getInstance().refresh();
		}

		// Case 0 has no break, so it falls through into default. Type 0 first resets the bag's
		// equip flag and re-requests the player, items and tasks; then every type shows the toast,
		// dismisses the popup and recycles the bitmap.
		switch (resultCode) {
		case 0: {
			BagPanel.getInstance().equipShown = false;
			PlayerProvider.getInstance().requestPlayer();
			ItemProvider.getInstance().requestItems();
			TaskProvider.getInstance().requestTaskRefresh();
		}
		default: {
			MessageUtils.showToast(R.string.kuaiusesucess);
			parent.parent.host.fastUsePopup.dismissIfShowing();
			// The check skips recycling when the bitmap is absent or was already recycled by an
			// earlier success.
			if (parent.parent.host.bitmap != null && !parent.parent.host.bitmap.isRecycled()) {
				parent.parent.host.bitmap.recycle();
			}
			return;
		}
		}
	}
}
