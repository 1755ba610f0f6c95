/*
 * Runs on the UI thread after the days reply. It makes GiftView's continue list visible, redraws
 * the adapter rows and, when the reply carries gift ids, selects the first one.
 */
package com.belnedex.ui.gift;

import android.view.View;

import com.belnedex.net.req.gift.GiftDayData;

/** 刷新视图与列表 */
final class ScheduleRefresher implements Runnable {
    final ScheduleCallback parent;
    private final GiftDayData data;

    ScheduleRefresher(ScheduleCallback callback, GiftDayData giftDayData) {
        this.parent = callback;
        this.data = giftDayData;
    }

    @Override
    public final void run() {
        if (GiftView.getInstance().continueList.getVisibility() != View.VISIBLE) {
            GiftView.getInstance().continueList.setVisibility(View.VISIBLE);
        }
        parent.owner.notifyDataSetChanged();
        // Null or empty gids leave the current selection unchanged.
        if (data.gids != null && data.gids.length > 0) {
            GiftView.getInstance().selectListItem(data.gids[0]);
        }
    }
}
