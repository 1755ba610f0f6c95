/*
 * Runs on the main thread after a successful submit. It reloads player and item data and resends
 * the bag-list and element requests. It then clears both picks and the marked ids, redraws the
 * slots and shows the dialog again, ready for a fresh first pick.
 */
package com.belnedex.ui.smiriti;

import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class LoadSuccessRunnable implements Runnable {
	final LoadSuccessCallback owner;

	LoadSuccessRunnable(LoadSuccessCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		PlayerProvider.getInstance().requestPlayer();
		ItemProvider.getInstance().requestItems();
		owner.screen.sortRequest.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
		owner.screen.sellRequest.requestElements(GameState.cachedIdA, GameState.cachedNameB);
		owner.screen.reset();
		owner.screen.hideLayout1.addView(owner.screen.hideText1);
		owner.screen.resultList.clear();
		owner.screen.reloadSlots();
		owner.screen.refresh();
		owner.screen.dialog.requestShow();
		// Setting initFlag to 1 makes the next slot or bag pick fill the first slot again.
		SmiritiDialog.initFlag = 1;
		owner.screen.restarted = false;
		MessageUtils.showToast(owner.screen.context
				.getString(R.string.ts_smiritio_success), Toast.LENGTH_SHORT, 0);
	}

}
