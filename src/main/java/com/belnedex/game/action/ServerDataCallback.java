package com.belnedex.game.action;

import android.app.Activity;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.RecordData;

final class ServerDataCallback extends NetErrorHandler {
	final MapController owner;

	ServerDataCallback(MapController param1) {
		this.owner = param1;
	}

	@Override
	public final void onSuccess(Response param1) {
		// Posting happens under the owner's emptyBytes lock. The context must be an Activity or
		// the cast fails.
		synchronized (this.owner.byteArray) {
			RecordData data = (RecordData) param1.getData();
			((Activity) this.owner.context).runOnUiThread(new ShowMainUiRunnable(this, data));
		}
	}
}
