/*
 * Receives the mission detail response and posts a DetailUpdater to the main thread, because
 * Android views may only be changed on that thread.
 */
package com.belnedex.ui.faction;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class DetailResponseHandler extends NetErrorHandler {

    final FactionMissionDialog dialog;

    DetailResponseHandler(FactionMissionDialog factionmissiondialog) {
        super();
        dialog = factionmissiondialog;
    }

    @Override
    public final void onSuccess(Response response) {
        ContextUtil.postOnMainThread(new DetailUpdater(this, response));
    }
}
