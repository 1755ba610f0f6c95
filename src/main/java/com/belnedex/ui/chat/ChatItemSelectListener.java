/*
 * Bag selection callback that turns the chosen item into a link map and passes it to the chat
 * panel for insertion, counting links through the panel's shared markerCount.
 */
package com.belnedex.ui.chat;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.SelectListener;
import com.belnedex.utils.MapJsonUtil;
import com.belnedex.utils.MessageUtils;

import java.util.Map;

/**
 * Inserts a selected bag item as a link into the chat input.
 */
final class ChatItemSelectListener implements SelectListener {
	final ChatPanel chat;

    ChatItemSelectListener(ChatPanel chatPanel) {
        this.chat = chatPanel;
    }

    @Override
    public final void onSelect(ItemInfo tk) {
        if (tk != null) {
            int i = chat.markerCount;
            chat.markerCount = i + 1;
            // The old count is tested, but the count is raised even when the insert is refused:
            // with 0 or 1 links the item is inserted, and with 2 or more a warning toast is shown
            // instead.
            if (i > 1) {
                MessageUtils.showToast(R.string.chat_input_warnning);
                return;
            }
            ResInfo resInfo = DataManager.getResInfo(tk.resId);
            Map buildItemMap = MapJsonUtil.buildItemMap(tk.getSlotCount(), GameState.cachedCountZ, tk.id, resInfo.name, tk.quality, tk.resId, tk.slot, tk.extra);
            chat.insertItem(buildItemMap);
        }
    }
}
