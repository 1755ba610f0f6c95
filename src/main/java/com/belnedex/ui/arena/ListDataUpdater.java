/*
 * Runs on the main thread to load the list carried by one saved response into the panel's
 * reportAdapter.
 */
package com.belnedex.ui.arena;

import com.belnedex.net.Response;

import java.util.List;

// Referenced classes of package com.belnedex.ui.arena:
//            ListDataHandler, ArenaPanel

final class ListDataUpdater
        implements Runnable
{

    final ListDataHandler owner;
    private final Response response;

    ListDataUpdater(ListDataHandler listdatahandler, Response response1)
    {
        owner = listdatahandler;
        response = response1;
    }

    @Override
    public final void run()
    {
        // The cast is unchecked, and the response used is the one captured at construction, not
        // any later reply.
        owner.owner.reportAdapter.setItems((List)response.getData());
    }
}
