/*
 * Handles the reply to the gift days request by storing the claimed and remaining ids, the counts
 * and the total days on the adapter. It then posts a refresh to the UI thread. Failures are only
 * logged.
 */
package com.belnedex.ui.gift;

import android.app.Activity;
import android.util.Log;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.gift.GiftDayData;

/**
 * 请求礼物天数回调
 */
final class ScheduleCallback implements ResponseCallback {
    final GiftContinueAdapter owner;// 持有外部引用

    ScheduleCallback(GiftContinueAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onSuccess(Response resp) {
        GiftDayData data = (GiftDayData) resp.getData();
        owner.setClaimedIds(data.receivedIds, data.remainIds);
        int receivedCount = data.receivedIds.length;
        owner.counts = data.remainIds;
        owner.totalDays = data.days;

        // 切回 UI 线程刷新
        Activity act = (Activity) owner.context;
        act.runOnUiThread(new ScheduleRefresher(this, data));

        // Runs right after the refresh is posted, so GiftView may be disabled before the refresher
        // runs.
        if (receivedCount == 0) {
            GiftView.getInstance().enabled = false;
        }
    }

    @Override
    public final void onFailure(Response resp, Exception exception) {
        // 请求失败，记录日志
        Log.w("ScheduleCallback", "gift days request failed", exception);
    }
}
