package com.belnedex.ui.arena;

import com.belnedex.net.Response;

import java.util.List;

// Referenced classes of package com.belnedex.ui.arena:
//            ReportListHandler, ArenaPanel

final class ReportListUpdater
        implements Runnable
{

    final ReportListHandler owner;
    private final Response response;

    ReportListUpdater(ReportListHandler listdatahandler, Response response1)
    {
        owner = listdatahandler;
        response = response1;
    }

    @Override
    public final void run()
    {
        // The payload must be a List; any other type makes this cast throw ClassCastException.
        owner.owner.reportAdapter.setItems((List)response.getData());
    }
}
