/*
 * Opens the shared ConsumerGuide popup for a gold shortage: the first three content lines are
 * hidden, the last three read own, gold title and not enough, and the button leads to recharging.
 */
package com.belnedex.utils;

import android.view.View;
import com.belnedex.uc.R;

// Referenced classes of package com.belnedex.utils:
//            ConsumerGuide

final class ShowRechargeDialogTask
        implements Runnable {

    public final void run() {
        ConsumerGuide.showGuide();
        // These lines stay hidden until RechargeDialogClickListener shows them again on click;
        // closing the popup in any other way leaves them GONE.
        ConsumerGuide.contentOneText.setVisibility(View.GONE);
        ConsumerGuide.contentTwoText.setVisibility(View.GONE);
        ConsumerGuide.contentThreeText.setVisibility(View.GONE);
        ConsumerGuide.contentFourText.setText(ConsumerGuide.getStringRes(R.string.ts_you_own));
        ConsumerGuide.contentFiveText.setText(ConsumerGuide.getStringRes(R.string.gold_title));
        ConsumerGuide.contentSixText.setText(ConsumerGuide.getStringRes(R.string.ts_not_enough));
        ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.smallbtnselector);
        ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_go_recharge));
        ConsumerGuide.skipFightButton.setOnClickListener(new RechargeDialogClickListener(this));
    }
}
