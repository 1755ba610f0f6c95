/*
 * Reacts to a successful chat-history request from ChatPanel by posting a list refresh to the main
 * thread; the response itself is not read.
 */
package com.belnedex.ui.chat;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class ChatHistoryCallback extends NetErrorHandler {
    final ChatPanel outer;

    ChatHistoryCallback(ChatPanel outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess(Response response) {
        ContextUtil.postOnMainThread(new ChatHistoryRefreshTask(this));
    }
}
