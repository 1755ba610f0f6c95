/*
 * Handles a successful network reply for the arrest panel. It posts a notice with the receive-tips
 * text to the main thread and asks for a fresh map. It then resends the weapon-list request for
 * the cached id and name. Finally, it passes the reply data, cast to MissionMonsterInfo, to
 * MapController's monster-spawn handling.
 */
package com.belnedex.ui.arrest;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.MissionMonsterInfo;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.action.MapController;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

final class ArrestSuccessHandler extends NetErrorHandler {
    final ArrestPanel panel;

    ArrestSuccessHandler(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        ArrestPanel panel = this.panel;
        String text = panel.context.getString(R.string.arrest_receive_tips);
        ContextUtil.postOnMainThread(new NoticeRunnable(panel, text));
        MapProvider.getInstance().requestMap();
        panel.arrestRequest.sendWeaponList(GameState.cachedIdA, GameState.cachedNameB);
        MapController.getInstance().onMonsterSpawn((MissionMonsterInfo) response.getData());
    }
}
