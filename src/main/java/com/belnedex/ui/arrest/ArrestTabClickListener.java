/*
 * Switches the arrest panel between its output and input tabs by sliding exchangeBackground. The
 * current offset is kept in panel.exchangeWidth. The target offset is 0 for output and the
 * background's measured width plus 3 for input. The tab's data request and the swap of visible
 * layouts happen only when the offset actually changes. A repeat click on the active tab therefore
 * only animates from the current offset to itself.
 */
package com.belnedex.ui.arrest;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.ViewUtil;

final class ArrestTabClickListener implements View.OnClickListener {
    final ArrestPanel panel;

    ArrestTabClickListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrest_output:
                ViewUtil.animateTranslate(panel.exchangeBackground, panel.exchangeWidth, 0);
                // An exchangeWidth of 0 means the output tab is already active, so this check
                // skips the request and the layout swap.
                if (panel.exchangeWidth != 0) {
                    panel.rewardRequest.sendExpList(GameState.cachedIdA, GameState.cachedNameB);
                    if (panel.outputLayout.getVisibility() != View.VISIBLE) {
                        panel.outputLayout.setVisibility(View.VISIBLE);
                    }
                    if (panel.inputLayout.getVisibility() != View.GONE) {
                        panel.inputLayout.setVisibility(View.GONE);
                    }
                    // Storing the new offset makes the next output click a no-op and gives a later
                    // input click its start point.
                    panel.exchangeWidth = 0;
                }
                return;
            case R.id.arrest_input:
                // With UNSPECIFIED the background reports its natural width. For example,
                // a width of 120 gives an end of 123.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                panel.exchangeBackground.measure(widthSpec, heightSpec);
                int exchangeEnd = panel.exchangeBackground.getMeasuredWidth() + 3;
                ViewUtil.animateTranslate(panel.exchangeBackground, panel.exchangeWidth, exchangeEnd);
                // As on the output side, the request and layout swap are skipped when the
                // background already sits at the input offset.
                if (panel.exchangeWidth != exchangeEnd) {
                    panel.arrestRequest.sendWeaponList(GameState.cachedIdA, GameState.cachedNameB);
                    if (panel.inputLayout.getVisibility() != View.VISIBLE) {
                        panel.inputLayout.setVisibility(View.VISIBLE);
                    }
                    if (panel.outputLayout.getVisibility() != View.GONE) {
                        panel.outputLayout.setVisibility(View.GONE);
                    }
                    panel.exchangeWidth = exchangeEnd;
                }
                return;
            default:
                return;
        }
    }

}
