/*
 * Stores the returned map as petSlotMap, then posts PetCountUpdater, which reads that field on the
 * main thread, so the assignment must come first.
 */
package com.game.ui.pet;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.Map;

final class MapLoadHandler extends NetErrorHandler {
    final PetPanel screen;

    MapLoadHandler(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        this.screen.petSlotMap = (Map)response.getData();
        ContextUtil.postOnMainThread(new PetCountUpdater(this));
    }
}
