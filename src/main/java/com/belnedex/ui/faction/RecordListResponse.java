/*
 * Adds a searched record to the front of the not-joined list and refreshes it on the UI thread. On
 * failure it shows the not-found message, then falls through to the inherited failure handling.
 */
package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.game.config.data.ScoreInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RecordListResponse extends NetErrorHandler {
	final FactionPanel screen;

	RecordListResponse(final FactionPanel panel) {
		screen = panel;
	}

	public final void onSuccess(final Response response) {
		// Only a record whose scoreId differs from the current first item is added. The list must
		// already hold at least one item for this comparison.
		if (((ScoreInfo) response.getData()).scoreId != ((ScoreInfo) screen.notJoinAdapter.items
				.get(0)).scoreId) {
			// page is increased for each new record. Going from 0 to 1 just adds the record in
			// front, while going from 1 to 2 (or later) first removes the old front item, so the
			// list size stays the same.
			if (++screen.page > 1) {
				screen.notJoinAdapter.items.remove(0);
			}
			screen.notJoinAdapter.items.add(0, (ScoreInfo) response.getData());
		}
		((Activity) screen.context).runOnUiThread(new RecordRefreshTask(RecordListResponse.this));
	}

	public final void onFailure(final Response response, final Exception exception) {
		((Activity) screen.context).runOnUiThread(new NotFoundTask(RecordListResponse.this));
		super.onFailure(response, exception);
	}
}
