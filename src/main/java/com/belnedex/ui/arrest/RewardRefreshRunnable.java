/*
 * Runs on the main thread and passes the response data, cast to a Map, to the panel's
 * showSubmitDialog.
 */
package com.belnedex.ui.arrest;

import com.belnedex.net.Response;

import java.util.Map;

final class RewardRefreshRunnable implements Runnable {
    private final Response response;
    final RewardRefreshHandler handler;

    RewardRefreshRunnable(RewardRefreshHandler handler, Response response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        this.handler.panel.showSubmitDialog((Map) this.response.getData());
    }
}
