/*
 * On success, asks the map provider to reload and reads an Integer type from the reply. It posts
 * FactionMissionTask with that type to the main thread, which closes the mission dialog and, for
 * type 1, shows a warning.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class FactionMissionResponse extends NetErrorHandler {
    final FactionMissionDialog panel;

    FactionMissionResponse(final FactionMissionDialog dialog) {
        panel = dialog;
    }

    @Override
    public final void onSuccess(final Response response) {
        MapProvider.getInstance().requestMap();
        final int i = (Integer) response.getData();
        ContextUtil.postOnMainThread(new FactionMissionTask(FactionMissionResponse.this, i));
    }
}
