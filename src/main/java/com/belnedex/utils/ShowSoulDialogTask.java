/*
 * Opens the shared ConsumerGuide popup for a soul shortage: line one holds ts_not_enough_soul,
 * line four an HTML message, and all other lines are cleared. Its buy button leads to item guide
 * 4075.
 */
package com.belnedex.utils;

import android.text.Html;

import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;

// Referenced classes of package com.belnedex.utils:
//            ConsumerGuide

final class ShowSoulDialogTask
        implements Runnable {

    public final void run() {
        ConsumerGuide.showGuide();
        ConsumerGuide.contentOneText.setText(ConsumerGuide.getStringRes(R.string.ts_not_enough_soul));
        ConsumerGuide.contentTwoText.setText("");
        ConsumerGuide.contentThreeText.setText("");
        // comsumerguid_MonsterLack takes two format arguments, ts_qingmuhun and ts_shouhun, and
        // Html.fromHtml renders any markup in the result.
        ConsumerGuide.contentFourText.setText(Html.fromHtml(String.format(GameActivity.instance.getString(R.string.comsumerguid_MonsterLack), new Object[]{
                ConsumerGuide.getStringRes(R.string.ts_qingmuhun), ConsumerGuide.getStringRes(R.string.ts_shouhun)
        })));
        ConsumerGuide.contentFiveText.setText("");
        ConsumerGuide.contentSixText.setText("");
        ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.middlebtnselector);
        ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_to_buy));
        ConsumerGuide.skipFightButton.setOnClickListener(new SoulDialogClickListener(this));
    }
}
