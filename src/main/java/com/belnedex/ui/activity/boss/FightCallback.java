/*
 * Network callback for the boss reward request that RankPanel creates. On success it takes 50 gold
 * off the local status, posts the reply string to FightResultRunnable, asks the server for fresh
 * status and tasks, and re-requests the team list for the current map. Failure refreshes the UI
 * and then uses the NetErrorHandler handling.
 */
package com.belnedex.ui.activity.boss;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class FightCallback extends NetErrorHandler {
    final RankPanel panel;

    FightCallback(RankPanel panel2) {
        this.panel = panel2;
    }

    @Override
    public final void onSuccess(Response response) {
        GameActivity.refreshUi();
        // This local deduction shows at once; requestStatus then fetches the server's status.
        StatusProvider.getInstance().status.gold -= 50L;
        String str = (String) response.getData();
        ContextUtil.postOnMainThread(new FightResultRunnable(this, str));
        StatusProvider.getInstance().requestStatus();
        TaskProvider.getInstance().requestTask();
        this.panel.rankRequest.requestBossTeamList(MapController.getInstance().getCurrentMapId());
    }

    @Override
    public final void onFailure(Response response, Exception exc) {
        GameActivity.refreshUi();
        super.onFailure(response, exc);
    }
}
