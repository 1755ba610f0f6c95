package com.belnedex.ui.chat;

import android.view.KeyEvent;
import android.widget.TextView;

import com.belnedex.game.base.MainMenuView;

/**
 * Hides the soft keyboard of the chat input on any editor action.
 */
final class ChatEditorActionListener implements TextView.OnEditorActionListener {
	final ChatPanel chat;

    ChatEditorActionListener(ChatPanel chatPanel) {
        this.chat = chatPanel;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        MainMenuView.getInstance();
        MainMenuView.hideKeyboard(this.chat.inputEdit);
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the keyboard is hidden.
        return false;
    }
}
