/*
 * Turns the panel's send button back on; it is posted to the main thread after a failed send.
 */
package com.belnedex.ui.chat;

final class EnableSendTask implements Runnable {
    final ChatSendCallback outer;

    EnableSendTask(ChatSendCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer.outer.sendButton.setClickable(true);
    }
}
