/*
 * Second place slot: needs placeList to hold at least two entries. It shows entry 1's reward and
 * extra reward notices rendered from markup and its place notice as plain text, then stores that
 * entry's own index in selectedIndex for ConfirmModeListener.
 */
package com.belnedex.onhook;

import android.view.View;

import com.belnedex.markup.MarkupRenderer;

final class SlotOneClickListener implements View.OnClickListener {
    final OnHookView panel;

    SlotOneClickListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.rewardNoticeValue.setText(MarkupRenderer.toSpannable(this.panel.placeList.get(1).rewardNotice));
        this.panel.rewardNoticeValue2.setText(MarkupRenderer.toSpannable(this.panel.placeList.get(1).extraRewardNotice));
        this.panel.placeNoticeText.setText(this.panel.placeList.get(1).placeNotice);
        this.panel.selectedIndex = this.panel.placeList.get(1).index;
    }
}
