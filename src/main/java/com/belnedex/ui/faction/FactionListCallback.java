/*
 * Stores the response's ListInfo as researchData and posts FactionListRunnable to the main thread,
 * which only refills the adapter without showing research info.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.config.data.ListInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class FactionListCallback extends NetErrorHandler {

    final FactionPanel owner;

    FactionListCallback(FactionPanel p) {
        owner = p;
    }

    @Override
    public void onSuccess(Response response) {
        owner.researchData = (ListInfo) response.getData();
        // 更新界面
        ContextUtil.postOnMainThread(new FactionListRunnable(this));
    }
}
