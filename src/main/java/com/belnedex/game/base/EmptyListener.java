/*
 * Response callback that ignores both outcomes; DeviceInfo.sendRequest gives it to PhaseRecord.
 */
package com.belnedex.game.base;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;

final class EmptyListener implements ResponseCallback {

	@Override
	public final void onFailure(Response response, Exception e) {
	}

	@Override
	public final void onSuccess(Response response) {
	}
}
