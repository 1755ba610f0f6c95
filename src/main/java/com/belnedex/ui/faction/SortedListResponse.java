/*
 * Stores the reply's member list in sortedMembers, sorts it in place by current gong with
 * ScoreComparator, then posts SortedListTask to the UI thread. Sorting first keeps the positions
 * MemberItemClickListener reads from sortedMembers in step with the rows the adapter shows.
 */
package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

import java.util.Collections;
import java.util.List;

final class SortedListResponse extends NetErrorHandler {
	final FactionPanel screen;

	SortedListResponse(final FactionPanel panel) {
		screen = panel;
	}

	public final void onSuccess(final Response response) {
		screen.sortedMembers = (List) response.getData();
		Collections.sort(screen.sortedMembers, new ScoreComparator(SortedListResponse.this));
		((Activity) screen.context).runOnUiThread(new SortedListTask(SortedListResponse.this));
	}
}
