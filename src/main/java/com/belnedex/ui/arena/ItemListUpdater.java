package com.belnedex.ui.arena;

// Referenced classes of package com.belnedex.ui.arena:
//            ItemListHandler, ArenaPanel

final class ItemListUpdater
        implements Runnable
{

    final ItemListHandler owner;

    ItemListUpdater(ItemListHandler itemlisthandler)
    {
        owner = itemlisthandler;
    }

    @Override
    public final void run()
    {
        // dataList is read when this runs, so a newer reply may already have replaced it.
        owner.owner.rankAdapter.setItems(owner.owner.dataList);
    }
}
