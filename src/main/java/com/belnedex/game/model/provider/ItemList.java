package com.belnedex.game.model.provider;

import java.util.List;

public final class ItemList
{
    public List items;
    public int count;
    /**
     * Compared with ItemProvider.lastUpdate, and only a strictly newer value is applied.
     */
    public long timestamp;

    public ItemList()
    {
    }
}
