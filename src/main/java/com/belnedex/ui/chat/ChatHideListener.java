/*
 * Event callback that resets the chat panel when it goes away: it shows the main menu module
 * layout, hides the select, expression and channel layouts, resets both toggle button icons,
 * empties the bag board, moves the pet selection back to index 0 and clears the menu's chatOpen
 * flag.
 */
package com.belnedex.ui.chat;

import android.view.View;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.ui.base.EventListener;
import com.game.ui.pet.PetPanel;
import com.belnedex.uc.R;

/**
 * Restores the bottom bar and collapses all chat sub panels.
 */
final class ChatHideListener implements EventListener {
	final ChatPanel chat;

    ChatHideListener(ChatPanel chatPanel) {
        this.chat = chatPanel;
    }

    @Override
    public final void onEvent() {
        if (MainMenuView.getInstance().moduleLayout.getVisibility() != View.VISIBLE) {
            MainMenuView.getInstance().moduleLayout.setVisibility(View.VISIBLE);
        }
        if (this.chat.selectLayout.getVisibility() != View.GONE) {
            this.chat.selectLayout.setVisibility(View.GONE);
        }
        if (this.chat.expressionBoard.getVisibility() != View.GONE) {
            this.chat.expressionBoard.setVisibility(View.GONE);
            this.chat.selectButton.setBackgroundResource(R.drawable.expressionn);
        }
        if (this.chat.channelLayout.getVisibility() != View.GONE) {
            this.chat.channelLayout.setVisibility(View.GONE);
            this.chat.chatChannelButton.setBackgroundResource(R.drawable.chatn);
        }
        // Both icons are set again whatever state the panels were in, so each button ends on its
        // unselected drawable even if its panel was already gone.
        this.chat.selectButton.setBackgroundResource(R.drawable.expressionn);
        this.chat.chatChannelButton.setBackgroundResource(R.drawable.chatn);
        this.chat.bagBoard.clearItems();
        PetPanel.getInstance().selectedPos = 0;
        MainMenuView.getInstance().chatOpen = false;
    }
}
