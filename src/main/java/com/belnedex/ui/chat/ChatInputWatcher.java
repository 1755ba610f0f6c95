package com.belnedex.ui.chat;

import android.text.Editable;
import android.text.TextWatcher;

import com.belnedex.utils.ChatTextHelper;

/**
 * Recounts the markers in the chat input after every change.
 */
final class ChatInputWatcher implements TextWatcher {
	final ChatPanel chat;

    ChatInputWatcher(ChatPanel chatPanel) {
        this.chat = chatPanel;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ChatPanel my = this.chat;
        ChatTextHelper.getInstance();
        // Recounting from the whole text keeps markerCount right after deletions and overwrites
        // the increments made by the item and pet listeners.
        my.markerCount = ChatTextHelper.countMarkers(editable.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
