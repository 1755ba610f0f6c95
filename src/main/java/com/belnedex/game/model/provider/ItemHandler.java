/*
 * Applies an item sync reply to ItemProvider. A reply is accepted only when it is non-null and its
 * timestamp is newer than lastUpdate. In normal refresh mode, each incoming item is flagged
 * through isBound when it is new or its stack grew. The accepted list then replaces
 * ItemProvider.items. Listeners are told in every case, even when the reply is stale.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.ui.bag.BagPanel;

import java.util.List;

final class ItemHandler extends NetErrorHandler
{
    final ItemProvider owner;

    ItemHandler(ItemProvider provider)
    {
        owner = provider;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        ItemList list = (ItemList) response.getData();
        // Equal timestamps are rejected: with lastUpdate 100, a reply stamped 100 changes nothing
        // but still notifies.
        if (ItemProvider.items != null && list != null && list.timestamp > owner.lastUpdate)
        {
            // Marking is skipped when requestTaskRefresh has set TaskProvider's refreshMode to 1.
            if (TaskProvider.getInstance().refreshMode == 0)
            {
                ItemProvider provider = owner;
                List oldItems = ItemProvider.items;
                List newItems = list.items;
                // A set soundOn flag is cleared and uses up this marking pass, so no item is
                // flagged on that reply.
                if (GameState.soundOn)
                {
                    GameState.soundOn = false;
                }
                else
                {
                    // Flag items that are new or whose stack grew since the last sync.
                    for (int i = 0; i < newItems.size(); i++)
                    {
                        // Example: old id 5 with stack 3 and new id 5 with stack 4 is flagged. A
                        // new stack of 2 is not flagged, unless the old entry was already flagged,
                        // in which case the flag carries over.
                        boolean found = false;
                        for (int j = 0; j < oldItems.size(); j++)
                        {
                            if (((ItemInfo) newItems.get(i)).id == ((ItemInfo) oldItems.get(j)).id)
                            {
                                found = true;
                                // A match that did not grow keeps scanning, so a later old entry
                                // with the same id can still flag the item.
                                if (((ItemInfo) oldItems.get(j)).stack >= ((ItemInfo) newItems.get(i)).stack && !((ItemInfo) oldItems.get(j)).isBound)
                                {
                                    continue;
                                }
                                ((ItemInfo) newItems.get(i)).isBound = true;
                                break;
                            }
                        }
                        // An id that is absent from the old list is new and gets flagged.
                        if (!found && !((ItemInfo) newItems.get(i)).isBound)
                        {
                            ((ItemInfo) newItems.get(i)).isBound = true;
                        }
                    }
                }
            }
            // Cleared on each accepted reply, whatever its value was.
            TaskProvider.getInstance().refreshMode = 0;
            ItemProvider.items = list.items;
            owner.lastUpdate = list.timestamp;
            // The reply's count is written to BagPanel.currentPage.
            BagPanel.currentPage = list.count;
        }
        // Runs even for a rejected or null reply.
        owner.notifyListeners();
    }
}
