/*
 * Fills the shared ConsumerGuide popup with a not-enough message and a buy button whose listener
 * carries buyType. showGuide runs first, then the six content lines and the button are set.
 */
package com.belnedex.utils;

import com.belnedex.uc.R;

// Referenced classes of package com.belnedex.utils:
//            ConsumerGuide

final class ShowBuyDialogTask
        implements Runnable {

    private final int buyType;

    public final void run() {
        ConsumerGuide.showGuide();
        if (buyType == 0) {
        }
        if (buyType == 1) {
        }
        ConsumerGuide.contentOneText.setText(ConsumerGuide.getStringRes(R.string.ts_you_own));
        ConsumerGuide.contentTwoText.setText("");
        ConsumerGuide.contentThreeText.setText(ConsumerGuide.getStringRes(R.string.ts_not_enough));
        ConsumerGuide.contentFourText.setText(ConsumerGuide.getStringRes(R.string.ts_can_buy));
        ConsumerGuide.contentFiveText.setText("");
        ConsumerGuide.contentSixText.setText("!");
        ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.middlebtnselector);
        ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_to_buy));
        // buyType decides which item guide the click opens: 0 gives 5003, 1 gives 5004, and other
        // values only close the popup.
        ConsumerGuide.skipFightButton.setOnClickListener(new BuyDialogClickListener(this, buyType));
    }

    ShowBuyDialogTask(int i) {
        buyType = i;
    }
}
