/*
 * Success handler for the reward reply. It resets the mission tracing panel's selection to -1,
 * reads the reply's element list and record data, and posts a RewardRunnable to the main thread to
 * apply them.
 */
package com.belnedex.game.junior;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.RecordData;
import com.belnedex.ui.mission.MissionTracingPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class RewardCallback extends NetErrorHandler {
    final TaskBoxView owner;

    RewardCallback(TaskBoxView taskBoxView) {
        this.owner = taskBoxView;
    }

    @Override
    public final void onSuccess(Response response) {
        List list = ((RecordData) response.getData()).elementList;
        MissionTracingPanel.lastSelectedIndex = -1;
        RecordData recordData = (RecordData) response.getData();
        com.a.a.f.b(String.valueOf(this.owner.lineCount));
        // lineCount holds the item id set by ContinueClickListener's retry branch; only for id
        // 4257 is the extra call made with the main get-reward string.
        if (this.owner.lineCount == 4257) {
            com.a.a.g.a(10.0d, ContextUtil.getInstance().getResString(R.string.maingetreward));
        }
        ContextUtil.postOnMainThread(new RewardRunnable(this, list, response, recordData));
    }
}
