/*
 * Receives the WarScoreReq reply. On success the response goes to BattleStartRunnable on the main
 * thread; on failure, if a response exists, a toast shows its message followed by its status.
 */
package com.belnedex.ui.faction2;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class BattleResponseListener implements ResponseCallback {
    final FactionWarView outer;

    BattleResponseListener(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onSuccess(Response response) {
        ContextUtil.postOnMainThread(new BattleStartRunnable(this, response));
    }

    @Override
    public void onFailure(Response response, Exception e) {
        if (response!=null)
             MessageUtils.showToast(response.getMessage()+response.getStatus(),Toast.LENGTH_SHORT,0);
    }
}
