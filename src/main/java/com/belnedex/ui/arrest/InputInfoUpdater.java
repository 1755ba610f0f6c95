/*
 * Redraws the arrest panel's input tab from panel.inputInfo on the main thread. It sets the
 * description and progress texts, then walks the conditions in order, casting each to TimeLimit.
 * Each condition fills the slot with the same index in smallCountTexts, smallExpTexts,
 * statusImages and smallOperateButtons, so those arrays need at least as many entries as there are
 * conditions. The condition's days value picks the button state: 0 shows the accept-reward label,
 * 1 shows the received image with a disabled on-the-way label, and any other value shows the
 * complete image with a clickable submit label.
 */
package com.belnedex.ui.arrest;

import android.graphics.Color;
import android.view.View;

import com.belnedex.game.quest.ConditionGroup;
import com.belnedex.game.quest.TimeLimit;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;

final class InputInfoUpdater implements Runnable {
    final InputInfoHandler handler;

    InputInfoUpdater(InputInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        InputInfoHandler h = this.handler;
        ArrestPanel panel = h.panel;
        ConditionGroup group = h.panel.inputInfo;
        panel.describeText.setText(R.string.arrest_in_describe);
        panel.progressText.setText(panel.buildProgressText(group));
        int i;
        for (i = 0; i < group.conditions.size(); ++i) {
            // Slot 0 never gets a count text. From slot 1 on, the hours value is formatted into
            // arrest_can_receive inside a markup tag that MarkupRenderer turns into styled text.
            if (i != 0) {
                int hours;
                String fmt;
                int h2 = ((TimeLimit) group.conditions.get(i)).hours;
                // The tag depends on the hours value: hours 0 gives "#RR0#", and hours 5 gives
                // "#C45#".
                if (h2 == 0) {
                    fmt = panel.context.getString(R.string.arrest_can_receive);
                    hours = h2;
                    panel.smallCountTexts[i].setText(MarkupRenderer.toSpannable(String.format(fmt, "#RR" + hours + "#")));
                } else {
                    fmt = panel.context.getString(R.string.arrest_can_receive);
                    hours = h2;
                    panel.smallCountTexts[i].setText(MarkupRenderer.toSpannable(String.format(fmt, "#C4" + hours + "#")));
                }
            }
            // Every slot, including slot 0, gets its deadline formatted into arrest_exp.
            String expText = String.format(panel.context.getString(R.string.arrest_exp), ((TimeLimit) group.conditions.get(i)).deadline);
            panel.smallExpTexts[i].setText(expText);
            if (((TimeLimit) group.conditions.get(i)).days == 0) {
                // Only slots after 0 are disabled for having no hours left, and a negative value
                // counts as none. For example, slot 2 with hours 0 gets the gray, unclickable
                // button, while slot 0 with days 0 is always clickable.
                if (i != 0 && ((TimeLimit) group.conditions.get(i)).hours <= 0) {
                    // Visibility is set only when it differs, which avoids redundant view updates
                    // on each redraw.
                    if (panel.statusImages[i].getVisibility() != View.GONE) {
                        panel.statusImages[i].setVisibility(View.GONE);
                    }
                    panel.smallOperateButtons[i].setClickable(false);
                    panel.smallOperateButtons[i].setText(R.string.gift_layout_acceptreward);
                    panel.smallOperateButtons[i].setBackgroundResource(R.drawable.giftaccepclick_gray);
                    panel.smallOperateButtons[i].setGradientColors(Color.WHITE, Color.GRAY);
                } else {
                    if (panel.statusImages[i].getVisibility() != View.GONE) {
                        panel.statusImages[i].setVisibility(View.GONE);
                    }
                    panel.smallOperateButtons[i].setBackgroundResource(R.drawable.shortbtnselector);
                    panel.smallOperateButtons[i].setText(R.string.gift_layout_acceptreward);
                    panel.smallOperateButtons[i].setGradientColors(Color.WHITE, Color.YELLOW);
                    panel.smallOperateButtons[i].setClickable(true);
                }
            } else if (((TimeLimit) group.conditions.get(i)).days == 1) {
                panel.statusImages[i].setBackgroundResource(R.drawable.reward_that_recieved);
                if (panel.statusImages[i].getVisibility() != View.VISIBLE) {
                    panel.statusImages[i].setVisibility(View.VISIBLE);
                }
                // Clearing the background leaves only the green label text to mark this state.
                panel.smallOperateButtons[i].setBackgroundDrawable(null);
                panel.smallOperateButtons[i].setText(R.string.reward_ontheway);
                panel.smallOperateButtons[i].setGradientColors(panel.context.getResources().getColor(R.color.green), panel.context.getResources().getColor(R.color.green));
                panel.smallOperateButtons[i].setClickable(false);
            } else {
                panel.statusImages[i].setBackgroundResource(R.drawable.reward_that_complete);
                if (panel.statusImages[i].getVisibility() != View.VISIBLE) {
                    panel.statusImages[i].setVisibility(View.VISIBLE);
                }
                panel.smallOperateButtons[i].setBackgroundResource(R.drawable.mall_buy_btn_selector);
                panel.smallOperateButtons[i].setText(R.string.submit);
                panel.smallOperateButtons[i].setGradientColors(Color.WHITE, Color.YELLOW);
                panel.smallOperateButtons[i].setClickable(true);
            }
        }
    }

}
