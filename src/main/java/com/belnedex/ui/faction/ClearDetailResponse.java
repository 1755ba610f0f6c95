/*
 * On success, posts ClearDetailTask to the UI thread to hide the applicant detail card, and at
 * once asks for the applicant list again with the cached GameState values so the list is reloaded.
 */
package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class ClearDetailResponse extends NetErrorHandler {
	final FactionPanel screen;

	ClearDetailResponse(final FactionPanel panel) {
		screen = panel;
	}

	public final void onSuccess(final Response response) {
		((Activity) screen.context).runOnUiThread(new ClearDetailTask(ClearDetailResponse.this));
		screen.applicationsRequest.sendApplicantList(GameState.cachedIdA, GameState.cachedNameB);
	}
}
