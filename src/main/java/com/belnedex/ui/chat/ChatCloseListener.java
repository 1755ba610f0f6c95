/*
 * Click handler that refreshes the main menu view, hides the chat panel's window and then makes
 * the panel's preview visible again.
 */
package com.belnedex.ui.chat;

import android.view.View;

import com.belnedex.game.base.MainMenuView;

final class ChatCloseListener implements View.OnClickListener {
	final ChatPanel chat;

    ChatCloseListener(ChatPanel chatPanel) {
        this.chat = chatPanel;
    }

    @Override
    public final void onClick(View view) {
        MainMenuView.getInstance();
        MainMenuView.refresh();
        this.chat.hideWindow();
        this.chat.preview.setPreviewVisible(true);
    }
}
