/*
 * Takes a successful history-list reply for an ArrestRecordPage and posts the whole response to
 * the main thread in a RecordListRunnable.
 */
package com.belnedex.ui.arrest;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class RecordListHandler extends NetErrorHandler {
    final ArrestRecordPage page;

    RecordListHandler(ArrestRecordPage page) {
        this.page = page;
    }

    @Override
    public final void onSuccess(Response response) {
        ContextUtil.postOnMainThread(new RecordListRunnable(this, response));
    }
}
