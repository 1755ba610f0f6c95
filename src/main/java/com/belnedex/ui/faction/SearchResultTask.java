/*
 * Replaces the applicant adapter's items with the list in the reply. It runs on the UI thread,
 * where SearchResultResponse posts it, so the adapter is changed there.
 */
package com.belnedex.ui.faction;

import java.util.List;

import com.belnedex.net.Response;

final class SearchResultTask implements Runnable {
    final SearchResultResponse owner;
    private final Response response;

    SearchResultTask(final SearchResultResponse owner, final Response response) {
        this.owner = owner;
        this.response = response;
    }

    public final void run() {
        owner.screen.applyAdapter.setItems((List) response.getData());
    }
}
