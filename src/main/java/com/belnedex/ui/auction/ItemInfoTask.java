/*
 * Shows an equipment tips panel for an auction listing on the main thread. The panel is built from
 * the EquipInfo in the reply together with the icon and name of the resource entry.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.Response;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.utils.BitmapUtils;

final class ItemInfoTask
    implements Runnable
{
    private final Response response;
    private final ResInfo itemDef;
    private final AuctionItem item;
    final ItemInfoCallback parent;

    ItemInfoTask(ItemInfoCallback callback, Response response, ResInfo iteminfo, AuctionItem auctionitem)
    {
        super();
        parent = callback;
        this.response = response;
        itemDef = iteminfo;
        item = auctionitem;
    }

    public final void run()
    {
        GameActivity.refreshUi();
        // The reply's data is assumed to be an EquipInfo; any other type fails this cast.
        EquipInfo equipInfo = (EquipInfo)response.getData();
        BagTipsPanel bagTipsPanel = new BagTipsPanel(GameActivity.instance);
        // The panel is filled, stripped of its footer and given the auction details before show,
        // so it appears complete.
        bagTipsPanel.showEquip(equipInfo, BitmapUtils.loadDensityBitmap(itemDef.getIconFileName()), itemDef.name, null, -1);
        bagTipsPanel.hideFooter();
        bagTipsPanel.showAuctionInfo(item);
        bagTipsPanel.show();
    }
}
