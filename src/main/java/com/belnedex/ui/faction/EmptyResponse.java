/*
 * Success handler that ignores the reply; failures are left to the inherited NetErrorHandler
 * behavior.
 */
package com.belnedex.ui.faction;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class EmptyResponse extends NetErrorHandler {
    final FactionPanel screen;

    EmptyResponse(final FactionPanel panel) {
        screen = panel;
    }

    public final void onSuccess(final Response response) {}
}
