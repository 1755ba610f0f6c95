/*
 * Main-thread step after a successful send: reloads the sorted messages into the list, scrolls to
 * the end and re-enables the send button.
 */
package com.belnedex.ui.chat;

import java.util.List;

final class ScrollToLatestTask implements Runnable {
    final ChatSendCallback outer;

    ScrollToLatestTask(ChatSendCallback outer1) {
        this.outer = outer1;
    }

    @Override
    public final void run() {
        List messages = MessageStore.getMessages();
        this.outer.outer.chatAdapter.setItems(messages);
        this.outer.outer.chatList.setSelection(messages.size());
        this.outer.outer.sendButton.setClickable(true);
    }
}
