/*
 * Handles replies to the room-enter requests that ReportAdapter rows send. On success it turns the
 * reply data into a string and starts the battle through BattleController. On a failure that has a
 * response, it shows a short toast of the server message followed by its status.
 */
package com.belnedex.ui.activity;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.action.BattleController;
import com.belnedex.game.action.MapController;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.utils.MessageUtils;

final class BattleCallback implements ResponseCallback {
	final ReportAdapter owner;

	BattleCallback(ReportAdapter instance) {
		this.owner = instance;
	}

	@Override
	public final void onSuccess(Response response) {
		final String battleData = response.getData().toString();
		// Order: pause the map music, show the loading message, set locked, then start the battle.
		MapController.getInstance().cacheSaver.pause();
		LoadingPopup.getInstance().showMessage(R.string.battle_loading);
		BattleController.instance.locked = true;
		BattleController.instance.startBattle(battleData, null, 0);
	}

	@Override
	public final void onFailure(Response response, Exception exception) {
		// With a null response only the exception is available, and nothing is shown.
		if (response != null) {
			MessageUtils.showToast(
					String.valueOf(response.getMessage()) + response.getStatus(),
					Toast.LENGTH_SHORT, 0);
		}
	}
}
