/*
 * Network handler for equipment data shown in a TraderTips panel. On success it stores the
 * response's EquipInfo as the panel's pendingEquip, then posts a TraderInfoRunnable to the UI
 * thread. Failures use the inherited NetErrorHandler handling.
 */
package com.belnedex.ui.trader;

import android.content.Context;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class TraderInfoHandler extends NetErrorHandler {
	final TraderTips panel;

    private final Context context;
    
    TraderInfoHandler(final TraderTips owner, final Context ctx) {
    	panel = owner;
    	context = ctx;
    }

    @Override
    public final void onSuccess(final Response response) {
    	panel.pendingEquip = (EquipInfo) response.getData();
        GameActivity.instance.runOnUiThread(
                         new TraderInfoRunnable(this, context)
                                            );
    }

}
