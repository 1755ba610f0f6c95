/*
 * Applies a status reply to StatusProvider. Before replacing the stored StatusInfo, it compares
 * the old and new amounts and reports each drop through JobProgressUtil.addJobCount. The reply
 * then becomes owner.status, and listeners are told.
 */
package com.belnedex.game.model.provider;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.JobProgressUtil;

final class StatusHandler extends NetErrorHandler
{
    final StatusProvider owner;

    StatusHandler(StatusProvider provider)
    {
        owner = provider;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        StatusInfo data = (StatusInfo) response.getData();
        // Amounts that went down since the last update count towards job progress.
        if (owner.status.gold > data.gold)
        {
            // Example: gold going from 500 to 320 adds 180 to both job 8 and job 12, while a rise
            // in gold adds nothing.
            JobProgressUtil.addJobCount(8, (int)(owner.status.gold - data.gold));
            JobProgressUtil.addJobCount(12, (int)(owner.status.gold - data.gold));
        }
        if (owner.status.copper > data.copper)
        {
            JobProgressUtil.addJobCount(9, (int)(owner.status.copper - data.copper));
        }
        if (owner.status.credit12 > data.credit12)
        {
            JobProgressUtil.addJobCount(10, (int)(owner.status.credit12 - data.credit12));
        }
        // Replaced only after the comparisons, because they need the previous values.
        owner.status = data;
        owner.notifyListeners();
    }
}
