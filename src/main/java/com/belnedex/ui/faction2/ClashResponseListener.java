/*
 * Receives WarMemberListReq replies sent by the two field tabs. Success hands the data to
 * ClashUpdateRunnable on the main thread; failure shows status then message in a toast if a
 * response exists.
 */
package com.belnedex.ui.faction2;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class ClashResponseListener implements ResponseCallback {
    final FactionWarView outer;

    ClashResponseListener(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onSuccess(Response response) {
        ContextUtil.postOnMainThread(new ClashUpdateRunnable(this, response));
    }

    @Override
    public void onFailure(Response response, Exception e) {
         if (response!=null)
             MessageUtils.showToast(response.getStatus()+response.getMessage(),Toast.LENGTH_SHORT,0);
    }
}
