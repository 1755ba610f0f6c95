/*
 * Handles replies to the unit requests that ItemClickSpan sends. An id of 2 shows the trader panel
 * and an id of 1 shows a pet dialog, both posted to the main thread; any other id does nothing.
 */
package com.belnedex.utils;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.RequestInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class ItemResponseHandler extends NetErrorHandler {

    final ItemClickSpan span;

    ItemResponseHandler(ItemClickSpan span) {
        this.span = span;
    }

    @Override
    public void onSuccess(Response response) {
        RequestInfo data = (RequestInfo) response.getData();

        if (data.id == 2) {
            ResInfo resInfo = DataManager.getResInfo(data.npc.id);
            // The bitmap is loaded before posting so that ShowPanelTask finds it on the span.
            span.bitmap = BitmapUtils.loadDensityBitmap(resInfo.getIconFileName());
            ContextUtil.postOnMainThread(new ShowPanelTask(this, data));
        } else if (data.id == 1) {
            ContextUtil.postOnMainThread(new ShowItemTask(this, data));
        }
    }
}
