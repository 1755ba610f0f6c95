/*
 * Single instance holding the player's items in a static list, plus the timestamp of the last
 * accepted sync. requestItems sends that timestamp with the cached id and name, and ItemHandler
 * replaces the list and updates the stamp. The static page filters read that list, and consumeItem
 * changes it in place.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.req.game.ItemSyncRequest;

import java.util.ArrayList;
import java.util.List;

public final class ItemProvider extends DataProvider
{
    private static ItemProvider instance;
    /**
     * Static and replaced wholesale by ItemHandler. It is null until getInstance first runs, so
     * the static filters need the instance to be created first.
     */
    public static List items;
    /**
     * Only replies stamped after this value are accepted; it starts at zero.
     */
    public long lastUpdate;
    ItemSyncRequest request;

    private ItemProvider()
    {
        items = new ArrayList();
        request = new ItemSyncRequest(new ItemHandler(this));
    }

    public static ItemProvider getInstance()
    {
        if (instance == null)
        {
            instance = new ItemProvider();
        }
        return instance;
    }

    // A page holds 3 rows of 8 items, selected by the numeric item name.
    public static List filterByPage(int page)
    {
        // Each page spans 24 codes: page 0 takes 0 to 23, and page 2 takes 48 to 71.
        int start = page * 3 * 8;
        int end = (page + 1) * 3 * 8;
        List result = new ArrayList();
        for (int i = 0; i < items.size(); i++)
        {
            // The name must parse as a decimal integer, or Integer.valueOf throws
            // NumberFormatException. Matches keep their list order.
            int code = Integer.valueOf(((ItemInfo) items.get(i)).name).intValue();
            if (code >= start && code < end)
            {
                result.add((ItemInfo) items.get(i));
            }
        }
        return result;
    }

    public static List filterAvailableByPage(int page)
    {
        int start = page * 3 * 8;
        int end = (page + 1) * 3 * 8;
        List result = new ArrayList();
        for (int i = 0; i < items.size(); i++)
        {
            ItemInfo item = (ItemInfo) items.get(i);
            // Items whose type fails ResInfo.isValidGrade are left out before the page range is
            // checked.
            if (ResInfo.isValidGrade(item.type))
            {
                int code = Integer.valueOf(item.name).intValue();
                if (code >= start && code < end)
                {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Takes amount from the first entry whose id equals type; an id that is not in the list
     * changes nothing.
     */
    public final synchronized void consumeItem(int type, int amount)
    {
        for (int j = 0; j < items.size(); j++)
        {
            if (((ItemInfo) items.get(j)).id == type)
            {
                // A stack at or below amount removes the entry: stack 5 with amount 2 leaves 3,
                // while amount 5 or 7 removes the entry.
                if (((ItemInfo) items.get(j)).stack <= amount)
                {
                    items.remove(j);
                }
                else
                {
                    ((ItemInfo) items.get(j)).stack -= amount;
                }
                // Only the first entry with that id is changed.
                break;
            }
        }
    }

    public final void requestItems()
    {
        // Sends lastUpdate along with the cached id and name.
        request.requestSync(GameState.cachedIdA, GameState.cachedNameB, lastUpdate);
    }
}
