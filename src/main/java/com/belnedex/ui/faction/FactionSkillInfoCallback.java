/*
 * Reads the response as DetailInfo and posts a DetailUpdateTask to the UI thread through the
 * owner's Activity. The task carries this callback, the data's detailId and the data itself.
 */
package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.game.config.data.DetailInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class FactionSkillInfoCallback extends NetErrorHandler {

    final FactionPanel owner;

    FactionSkillInfoCallback(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public void onSuccess(Response response) {
        DetailInfo data = (DetailInfo) response.getData();
        final int type = data.detailId;
        ((Activity) owner.context).runOnUiThread(new DetailUpdateTask(this, type, data));
    }
}
