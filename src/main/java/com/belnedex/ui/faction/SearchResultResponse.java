/*
 * On success, passes the whole reply to SearchResultTask on the UI thread, which puts the reply's
 * list into the applicant adapter.
 */
package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class SearchResultResponse extends NetErrorHandler {
    final FactionPanel screen;

    SearchResultResponse(final FactionPanel panel) {
        screen = panel;
    }

    public final void onSuccess(final Response response) {
        ((Activity) screen.context).runOnUiThread(new SearchResultTask(SearchResultResponse.this, response));
    }
}
