/*
 * Pet list click handler that marks the clicked row as selected and refreshes the list, then
 * builds a link map for a pet with a positive id and inserts it into the chat input, under the
 * same two-link limit as bag items.
 */
package com.belnedex.ui.chat;

import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.game.model.pet.PetInfo;
import com.game.ui.pet.PetPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.MapJsonUtil;
import com.belnedex.utils.MessageUtils;

import java.util.Map;

/**
 * Inserts a clicked pet as a link into the chat input.
 */
final class ChatPetClickListener implements AdapterView.OnItemClickListener {
	final ChatPanel chat;

    ChatPetClickListener(ChatPanel chatPanel) {
        this.chat = chatPanel;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        PetInfo petInfo = (PetInfo) PetProvider.getInstance().pet.pets.get(i);
        PetPanel.getInstance().selectedPos = i;
        chat.petAdapter.notifyDataSetChanged();
        // Selection and list refresh happen before this check, so an empty slot or an id of 0 or
        // less is still highlighted when the warning toast appears.
        if (petInfo == null || petInfo.id <= 0) {
            MessageUtils.showToast(R.string.chat_input_warnning2);
            return;
        }
        int count = this.chat.markerCount;
        this.chat.markerCount = count + 1;
        if (count > 1) {
            MessageUtils.showToast(R.string.chat_input_warnning);
            return;
        }
        // Pets are sent with a fixed slot count of 1, slot 1 and extra 0, with petItemId in the
        // resource id position.
        Map buildItemMap = MapJsonUtil.buildItemMap(1, GameState.cachedCountZ, petInfo.id, petInfo.name, petInfo.quality, petInfo.petItemId, 1, 0);
        this.chat.insertItem(buildItemMap);
    }
}
