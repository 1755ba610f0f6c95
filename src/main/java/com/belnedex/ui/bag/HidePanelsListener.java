/*
 * Event listener that hides both of BagPanel's static teaching backgrounds when it fires. Each
 * view is set to GONE only if it is not already GONE, so repeated events change nothing.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.ui.base.EventListener;

/**
 * 定义类 HidePanelsListener，隐藏背包教学提示
 */
final class HidePanelsListener implements EventListener {
    /**
     * Stored but never read here; onEvent uses only BagPanel's static views.
     */
    final BagPanel host;

    HidePanelsListener(BagPanel bagPanel) {
        this.host = bagPanel;
    }

    @Override
    public final void onEvent() {
        if (BagPanel.teachBg.getVisibility() != View.GONE) {
            BagPanel.teachBg.setVisibility(View.GONE);
        }
        if (BagPanel.teachBgTwo.getVisibility() != View.GONE) {
            BagPanel.teachBgTwo.setVisibility(View.GONE);
        }
    }
}
