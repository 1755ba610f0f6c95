package com.belnedex.ui.arena;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class ItemListHandler
        extends NetErrorHandler
{

    final ArenaPanel owner;

    ItemListHandler(ArenaPanel arenapanel)
    {
        owner = arenapanel;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        // This cast is unchecked. The list is kept on the panel and applied to rankAdapter on the
        // main thread.
        owner.dataList = (List)response.getData();
        ContextUtil.postOnMainThread(new ItemListUpdater(this));
    }
}
