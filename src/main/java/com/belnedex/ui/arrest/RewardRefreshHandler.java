/*
 * On a successful reply, it resends the weapon-list request for the cached id and name and
 * refreshes the map and task data. It then posts a RewardRefreshRunnable with the response to the
 * main thread to open the submit dialog.
 */
package com.belnedex.ui.arrest;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class RewardRefreshHandler extends NetErrorHandler {
    final ArrestPanel panel;

    RewardRefreshHandler(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        ArrestPanel panel = this.panel;
        panel.arrestRequest.sendWeaponList(GameState.cachedIdA, GameState.cachedNameB);
        MapProvider.getInstance().requestMap();
        TaskProvider.getInstance().requestTask();
        ContextUtil.postOnMainThread(new RewardRefreshRunnable(this, response));
    }
}
