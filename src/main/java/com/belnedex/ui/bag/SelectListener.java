package com.belnedex.ui.bag;

import com.belnedex.game.config.ItemInfo;

/**
 * Interface for item selection listeners.
 */
public interface SelectListener {
    /**
     * Called when an item is selected.
     *
     * @param item the selected item info
     */
    void onSelect(ItemInfo item);
}
