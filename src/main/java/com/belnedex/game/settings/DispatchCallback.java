/*
 * Response callback that, on success, sends action 24 with GameState.loginLog through the
 * ActionQueue singleton. On failure it shows a short toast built from the response.
 */
package com.belnedex.game.settings;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameState;
import com.belnedex.net.Response;
import com.belnedex.utils.MessageUtils;

final class DispatchCallback implements ResponseCallback {
	final ActionQueue queue;

	DispatchCallback(ActionQueue queue) {
	this.queue = queue;
}

@Override
public final void onSuccess(Response response) {
// The action goes through ActionQueue.getInstance(), not the queue passed to the constructor.
ActionQueue.getInstance().send(24, GameState.loginLog);
}
	
	@Override
	public final void onFailure(Response response, Exception exception) {
				// A null response, such as a failure before any reply, shows nothing. Otherwise
				// the message and status are joined with no separator: message "Error" and status
				// 500 give "Error500".
				if (response != null) {
					MessageUtils.showToast(
							new StringBuilder(String.valueOf(response
									.getMessage())).append(
									response.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
				}
			}
	
}
