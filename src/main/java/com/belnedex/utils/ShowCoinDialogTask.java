/*
 * Opens the shared ConsumerGuide popup for a coin shortage and points its button at the money
 * tree. The first three lines read own, coin title and not enough, and the last two lines are
 * cleared.
 */
package com.belnedex.utils;

import android.text.Html;

import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;

// Referenced classes of package com.belnedex.utils:
//            ConsumerGuide

final class ShowCoinDialogTask
        implements Runnable {

    public final void run() {
        ConsumerGuide.showGuide();
        ConsumerGuide.contentOneText.setText(ConsumerGuide.getStringRes(R.string.ts_you_own));
        ConsumerGuide.contentTwoText.setText(ConsumerGuide.getStringRes(R.string.trader_item_title_coin));
        ConsumerGuide.contentThreeText.setText(ConsumerGuide.getStringRes(R.string.ts_not_enough));
        // comsumerguid_copper is a format string that takes two arguments, filled with
        // ts_yaoqianshu and ts_copper; the result goes through Html.fromHtml, so any markup in it
        // is rendered.
        ConsumerGuide.contentFourText.setText(Html.fromHtml(String.format(GameActivity.instance.getString(R.string.comsumerguid_copper), new Object[]{
                ConsumerGuide.getStringRes(R.string.ts_yaoqianshu), ConsumerGuide.getStringRes(R.string.ts_copper)
        })));
        ConsumerGuide.contentFiveText.setText("");
        ConsumerGuide.contentSixText.setText("");
        ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.middlebtnselector);
        ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_go_shaking));
        ConsumerGuide.skipFightButton.setOnClickListener(new CoinDialogClickListener(this));
    }
}
