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
        if (owner.status.premium > data.premium)
        {
            // A premium drop of 5 adds 5 to both job 8 and job 12.
            JobProgressUtil.addJobCount(8, (int)(owner.status.premium - data.premium));
            JobProgressUtil.addJobCount(12, (int)(owner.status.premium - data.premium));
        }
        else if (owner.status.coins > data.coins)
        {
            JobProgressUtil.addJobCount(9, (int)(owner.status.coins - data.coins));
        }
        else if (owner.status.points > data.points)
        {
            JobProgressUtil.addJobCount(10, (int)(owner.status.points - data.points));
        }
        owner.status = data;
        owner.notifyListeners();
    }
}
