/*
 * Refreshes the screens on the UI thread after a successful purchase. With actionMode 0, it
 * rebuilds the mall pager and requests mall items. It then passes the bought item's name, count
 * and price to com.a.a.e.a, and for item id 4752 it stores a preference flag and sets
 * GameState.loginStep. With actionMode 1, which BuyClickListener sets, it refreshes
 * TraderShopWindow instead.
 */
package com.belnedex.ui.trader;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.ui.mall.MallPage;
import com.belnedex.ui.mall.MallPagerAdapter;
import com.belnedex.utils.ContextUtil;

// Referenced classes of package com.belnedex.ui.trader:
//            BuyResponseHandler, TraderPopup, TraderShopWindow

final class BuySuccessUpdater
        implements Runnable
{

    final BuyResponseHandler owner;

    BuySuccessUpdater(BuyResponseHandler buyresponsehandler)
    {
        owner = buyresponsehandler;
    }

    @Override
    public final void run()
    {
        if (owner.owner.actionMode == 0)
        {
            MallPage.getInstance().mallWindow.setAdapter(new MallPagerAdapter(MallPage.getInstance()));
            MallPage.getInstance().requestItems();
            // dismiss leaves countView's text unchanged, so it still holds the bought count here.
            int i = Integer.parseInt(owner.owner.countView.getText().toString());
            // Type 4 items use giftPrice and a prefixed label, and are skipped when no ResInfo
            // exists. Other types use goldPrice and expect a ResInfo to exist.
            if (owner.owner.pendingItem.type == 4)
            {
                ResInfo resinfo = DataManager.getResInfo(owner.owner.pendingItem.itemId);
                if (resinfo != null)
                    com.a.a.e.a((new StringBuilder(String.valueOf(GameActivity.instance.getString(com.belnedex.uc. R.string.ts_gift_cost)))).append(resinfo.name).toString(), i, owner.owner.pendingItem.giftPrice);
            } else
            {
                com.a.a.e.a(DataManager.getResInfo(owner.owner.pendingItem.itemId).name, i, owner.owner.pendingItem.goldPrice);
            }
            if (owner.owner.pendingItem.itemId == 4752)
            {
            	ContextUtil.getInstance().getSharedPreferences("rabbit", 0).edit().putInt("buy", 1).commit();
                GameState.loginStep = 1;
            }
        } else
        if (owner.owner.actionMode == 1)
            TraderShopWindow.instance.refresh();
    }
}
