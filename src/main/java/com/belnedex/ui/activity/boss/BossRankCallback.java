/*
 * Network callback for the boss info request. Both outcomes first refresh the game UI. On success
 * the response goes to BossRankRunnable on the main thread, and on failure the NetErrorHandler
 * handling takes over.
 */
package com.belnedex.ui.activity.boss;

import com.belnedex.game.base.GameActivity;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class BossRankCallback extends NetErrorHandler {
    final BossPanel bossPanel;

    BossRankCallback(BossPanel bossPanel2) {
        this.bossPanel = bossPanel2;
    }

    @Override
    public final void onSuccess(Response response) {
        GameActivity.refreshUi();
        ContextUtil.postOnMainThread(new BossRankRunnable(this, response));
    }

    @Override
    public final void onFailure(Response response, Exception exc) {
        GameActivity.refreshUi();
        super.onFailure(response, exc);
    }
}
