/*
 * Redraws the arrest panel's output tab from panel.outputInfo on the main thread. After setting
 * the description and progress texts, it fills one slot per condition. Each slot's count text and
 * button state come from panel.tokenCounts at the same index, and only the deadline text is read
 * from the condition. A count above 0 gives a clickable button, while 0 or below gives a gray,
 * unclickable one.
 */
package com.belnedex.ui.arrest;

import android.graphics.Color;

import com.belnedex.game.quest.ConditionGroup;
import com.belnedex.game.quest.TimeLimit;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;

final class OutputInfoUpdater implements Runnable {
    final OutputInfoHandler handler;

    OutputInfoUpdater(OutputInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        OutputInfoHandler h = this.handler;
        ArrestPanel panel = h.panel;
        ConditionGroup group = h.panel.outputInfo;
        panel.describeText.setText(R.string.arrest_out_describe);
        panel.progressText.setText(panel.buildProgressText(group));
        int i;
        for (i = 0; i < group.conditions.size(); ++i) {
            String fmt;
            // A count of 0 renders "#RR0#", and a count of 3 renders "#C43#".
            if (panel.tokenCounts[i] <= 0) {
                fmt = panel.context.getString(R.string.arrest_counts);
                panel.largeCountTexts[i].setText(MarkupRenderer.toSpannable(String.format(fmt, "#RR" + panel.tokenCounts[i] + "#")));
            } else {
                fmt = panel.context.getString(R.string.arrest_counts);
                panel.largeCountTexts[i].setText(MarkupRenderer.toSpannable(String.format(fmt, "#C4" + panel.tokenCounts[i] + "#")));
            }
            String expText = String.format(panel.context.getString(R.string.arrest_exp), ((TimeLimit) group.conditions.get(i)).deadline);
            panel.largeExpTexts[i].setText(expText);
            // RewardClaimHandler lowers tokenCounts after a claim and requests the list again, so
            // a slot that reaches 0 is disabled on the next redraw.
            if (panel.tokenCounts[i] > 0) {
                panel.largeOperateButtons[i].setClickable(true);
                panel.largeOperateButtons[i].setBackgroundResource(R.drawable.shortbtnselector);
                panel.largeOperateButtons[i].setGradientColors(Color.WHITE, Color.YELLOW);
            } else {
                panel.largeOperateButtons[i].setClickable(false);
                panel.largeOperateButtons[i].setBackgroundResource(R.drawable.giftaccepclick_gray);
                panel.largeOperateButtons[i].setGradientColors(Color.WHITE, Color.GRAY);
            }
            panel.largeOperateButtons[i].setText(R.string.arrest_publish);
        }
    }
}
