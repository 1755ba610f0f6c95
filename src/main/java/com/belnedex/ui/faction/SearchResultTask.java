package com.belnedex.ui.faction;

import java.util.List;

import com.belnedex.net.Response;

final class SearchResultTask implements Runnable {
    final SearchResultResponse owner;
    private final Response response;

    SearchResultTask(final SearchResultResponse response1, final Response response2) {
        owner = response1;
        response = response2;
    }

    public final void run() {
        // The data is cast to a raw List and replaces the apply adapter's entries.
        owner.screen.applyAdapter.setItems((List) response.getData());
    }
}
