/*
 * Runs on the UI thread to react to the status code of a failed purchase. Each of four codes
 * dismisses the trader popup: three of them open a ConsumerGuide guide of a given type, and one
 * shows the not-enough-reward toast. Any other code does nothing here.
 */
package com.belnedex.ui.trader;

import android.widget.Toast;

import com.belnedex.game.base.GameActivity;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.MessageUtils;

// Referenced classes of package com.belnedex.ui.trader:
//            BuyResponseHandler, TraderPopup

final class BuyErrorNotifier
        implements Runnable
{

    final BuyResponseHandler owner;
    private final int code;

    BuyErrorNotifier(BuyResponseHandler buyresponsehandler, int i)
    {
        owner = buyresponsehandler;
        code = i;
    }

    @Override
    public final void run()
    {
        // The checks are separate ifs, but the codes are all different, so at most one branch
        // runs.
        if (code == -1116)
        {
            owner.owner.dismiss();
            ConsumerGuide.showGuideByType(2, 0);
        }
        if (code == -1111)
        {
            owner.owner.dismiss();
            ConsumerGuide.showGuideByType(1, 0);
        }
        if (code == -3304)
        {
            owner.owner.dismiss();
            MessageUtils.showToast(GameActivity.instance.getString(com.belnedex.uc. R.string.ts_reward_not_enough), Toast.LENGTH_SHORT, 0);
        }
        if (code == -1124)
        {
            owner.owner.dismiss();
            ConsumerGuide.showGuideByType(13, 0);
        }
    }
}
