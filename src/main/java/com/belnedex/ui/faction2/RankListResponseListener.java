/*
 * Receives WarRankReq replies. On success it reads myRank from the WarRankList on the callback
 * thread and posts it with the response to RankListUpdateRunnable; on failure it shows message
 * then status in a toast when a response exists.
 */
package com.belnedex.ui.faction2;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.war.WarRankList;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class RankListResponseListener implements ResponseCallback {
    final FactionWarView outer;


    RankListResponseListener(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onSuccess(Response response) {
        int myRank= ((WarRankList)response.getData()).myRank;
        ContextUtil.postOnMainThread(new RankListUpdateRunnable(this, response, myRank));
    }

    @Override
    public void onFailure(Response response, Exception e) {
        if (response!=null)
             MessageUtils.showToast(response.getMessage()+response.getStatus(),Toast.LENGTH_SHORT,0);
    }
}
