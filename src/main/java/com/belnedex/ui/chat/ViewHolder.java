/*
 * Caches a chat row's text view in the row tag so getView can skip findViewById.
 */
package com.belnedex.ui.chat;

import com.game.view.RichTextView;

final class ViewHolder {
    public RichTextView text;
    final ChatListAdapter adapter;

    ViewHolder(ChatListAdapter adapter) {
        this.adapter = adapter;
    }
}
