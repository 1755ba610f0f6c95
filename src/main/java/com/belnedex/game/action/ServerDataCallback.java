/*
 * Network handler that, on success, posts a ShowMainUiRunnable with the record data to the
 * activity's UI thread.
 */
package com.belnedex.game.action;

import android.app.Activity;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.RecordData;

final class ServerDataCallback extends NetErrorHandler {
	final MapController owner;

	ServerDataCallback(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response) {
		synchronized (this.owner.byteArray) {
			// The post is made while holding the owner's byteArray lock; the context must be an
			// Activity, or the cast throws.
			RecordData data = (RecordData) response.getData();
			((Activity) this.owner.context).runOnUiThread(new ShowMainUiRunnable(this, data));
		}
	}
}
