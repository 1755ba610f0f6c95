/*
 * Runs on the main thread after a history reply: reloads the sorted messages into the panel's list
 * and scrolls to the end.
 */
package com.belnedex.ui.chat;

import java.util.List;

final class ChatHistoryRefreshTask implements Runnable {
    final ChatHistoryCallback outer;

    ChatHistoryRefreshTask(ChatHistoryCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        List messages = MessageStore.getMessages();
        this.outer.outer.chatAdapter.setItems(messages);
        this.outer.outer.chatList.setSelection(messages.size());
    }
}
