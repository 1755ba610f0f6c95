/*
 * Third place slot: needs placeList to hold at least three entries. It shows entry 2's reward and
 * extra reward notices rendered from markup and its place notice as plain text, then stores that
 * entry's own index in selectedIndex for ConfirmModeListener.
 */
package com.belnedex.onhook;

import android.view.View;

import com.belnedex.markup.MarkupRenderer;

final class SlotTwoClickListener implements View.OnClickListener {
    final OnHookView panel;

    SlotTwoClickListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.rewardNoticeValue.setText(MarkupRenderer.toSpannable(this.panel.placeList.get(2).rewardNotice));
        this.panel.rewardNoticeValue2.setText(MarkupRenderer.toSpannable(this.panel.placeList.get(2).extraRewardNotice));
        this.panel.placeNoticeText.setText(this.panel.placeList.get(2).placeNotice);
        this.panel.selectedIndex = this.panel.placeList.get(2).index;
    }
}
