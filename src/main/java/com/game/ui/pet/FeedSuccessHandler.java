package com.game.ui.pet;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class FeedSuccessHandler extends NetErrorHandler {
    final PetPanel panel;

    FeedSuccessHandler(PetPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        // The previous count is taken off gold only when it is larger. For example, 10 and 3
        // give 7, and then the count comes from the response.
        if (panel.gold > panel.gasPrice) {
            panel.gold -= panel.gasPrice;
        }
        panel.gasPrice = (Integer) response.getData();
        StatusProvider.getInstance().requestStatus();
        // With a selected pet, the develop data is requested again. Otherwise the gas text is updated
        // on the main thread.
        if (panel.selectedPetId > 0) {
            panel.developDataRequest.sendPetDevelop(GameState.cachedIdA, GameState.cachedNameB, panel.selectedPetId);
        } else {
            ContextUtil.postOnMainThread(new GasTickTask(this));
        }
    }
}
