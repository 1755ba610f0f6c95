package com.belnedex.ui.arena;

// Referenced classes of package com.belnedex.ui.arena:
//            RankListHandler, ArenaPanel

final class RankListUpdater
        implements Runnable
{

    final RankListHandler owner;

    RankListUpdater(RankListHandler itemlisthandler)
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
