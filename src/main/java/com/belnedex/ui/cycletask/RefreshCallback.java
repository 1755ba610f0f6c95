/*
 * Success callback for rewardRequest. It sets the view's state to 1, asks MapProvider for the map,
 * and then runs RefreshRunnable on the activity's UI thread to clear the rewards and relabel the
 * button.
 */
package com.belnedex.ui.cycletask;

import android.app.Activity;

import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RefreshCallback extends NetErrorHandler {

	final CycleTaskView owner;

	RefreshCallback(CycleTaskView owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onSuccess(Response response) {
		// state is written before the runnable is queued, so RefreshRunnable reads the new value.
		this.owner.state = 1;
		MapProvider.getInstance().requestMap();
		((Activity) this.owner.context).runOnUiThread(new RefreshRunnable(this));
	}
}
