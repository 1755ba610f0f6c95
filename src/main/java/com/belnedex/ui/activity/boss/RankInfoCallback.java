/*
 * Network callback for the team list request. Both outcomes refresh the UI first. On success the
 * BossTeamData is stored on the panel and BossUpdateTask is posted to the main thread to apply it.
 */
package com.belnedex.ui.activity.boss;

import com.belnedex.game.base.GameActivity;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.boss.BossTeamData;
import com.belnedex.utils.ContextUtil;

final class RankInfoCallback extends NetErrorHandler {
    final RankPanel panel;

    RankInfoCallback(RankPanel panel2) {
        this.panel = panel2;
    }

    @Override
    public final void onSuccess(Response response) {
        GameActivity.refreshUi();
        // Stored before posting, so the task finds the new data.
        this.panel.rankInfo = (BossTeamData) response.getData();
        ContextUtil.postOnMainThread(new BossUpdateTask(this));
    }

    @Override
    public final void onFailure(Response response, Exception exc) {
        GameActivity.refreshUi();
        super.onFailure(response, exc);
    }
}
