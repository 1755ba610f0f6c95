/*
 * Chooses how to show details for a tapped auction row from the kind of its resource entry. Valid
 * grades fetch equipment info for ItemInfoTask's tips panel. Kinds 4, 5 and 10 either open a local
 * BagDataStore view or fetch data for ShowItemDetailTask, depending on res.x. Any other kind
 * leaves actionType 0 and does nothing.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.req.request.PetOperation;
import com.belnedex.ui.bag.BagDataStore;

public final class AuctionItemActions
{
	public static void handleItemAction(AuctionItem item)
    {
        // The entry is looked up by itemId only and is dereferenced without a null check, so an
        // entry must exist.
        ResInfo res = DataManager.getResInfo(item.itemId);
        int actionType = 0;
        if (ResInfo.isValidGrade(res.kind))
            actionType = 2;
        else if (res.kind == 4 || res.kind == 5 || res.kind == 10)
        {
            if (res.x == 19)
                actionType = 4;
            else
                actionType = 3;
        }
        if (actionType == 2)
        {
            PetOperation petOperation = new PetOperation(new ItemInfoCallback(res, item));
            petOperation.sendItemInfo(2, item.itemId);
            GameActivity.showToast("");
        } else
        if (actionType == 3)
        {
            BagDataStore bagDataStore = new BagDataStore(GameActivity.instance, null, false);
            bagDataStore.showConsumable(item.itemId, 0);
            bagDataStore.hideFooter();
            bagDataStore.showAuction(item);
        } else
        if (actionType == 4)
        {
            PetOperation petOperation = new PetOperation(new ItemRequestCallback(item));
            petOperation.sendItemInfo(1, item.itemId);
        }
    }
}
