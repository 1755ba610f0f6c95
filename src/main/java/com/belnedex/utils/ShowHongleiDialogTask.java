/*
 * Opens the shared ConsumerGuide popup and fills its six lines from ts_you_own, ts_honglei,
 * ts_not_enough, ts_can_buy, ts_honglei and "!", with a buy button whose listener opens item guide
 * 5007.
 */
package com.belnedex.utils;

import com.belnedex.uc.R;

final class ShowHongleiDialogTask
        implements Runnable {

    public final void run() {
        ConsumerGuide.showGuide();
        ConsumerGuide.contentOneText.setText(ConsumerGuide.getStringRes(R.string.ts_you_own));
        ConsumerGuide.contentTwoText.setText(ConsumerGuide.getStringRes(R.string.ts_honglei));
        ConsumerGuide.contentThreeText.setText(ConsumerGuide.getStringRes(R.string.ts_not_enough));
        ConsumerGuide.contentFourText.setText(ConsumerGuide.getStringRes(R.string.ts_can_buy));
        ConsumerGuide.contentFiveText.setText(ConsumerGuide.getStringRes(R.string.ts_honglei));
        ConsumerGuide.contentSixText.setText("!");
        // Each Show task sets the button background itself, because the recharge dialog switches
        // this shared button to smallbtnselector.
        ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.middlebtnselector);
        ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_to_buy));
        ConsumerGuide.skipFightButton.setOnClickListener(new HongleiDialogClickListener(this));
    }
}
