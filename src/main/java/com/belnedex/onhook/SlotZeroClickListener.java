/*
 * First place slot: needs a non-empty placeList. It shows entry 0's reward and extra reward
 * notices rendered from markup and its place notice as plain text, then stores that entry's own
 * index in selectedIndex for ConfirmModeListener.
 */
package com.belnedex.onhook;

import android.view.View;

import com.belnedex.markup.MarkupRenderer;

final class SlotZeroClickListener implements View.OnClickListener {
    final OnHookView panel;

    SlotZeroClickListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.rewardNoticeValue.setText(MarkupRenderer.toSpannable(this.panel.placeList.get(0).rewardNotice));
        this.panel.rewardNoticeValue2.setText(MarkupRenderer.toSpannable(this.panel.placeList.get(0).extraRewardNotice));
        this.panel.placeNoticeText.setText(this.panel.placeList.get(0).placeNotice);
        this.panel.selectedIndex = this.panel.placeList.get(0).index;
    }
}
