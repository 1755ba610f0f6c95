/*
 * Receives the equipment-info reply that AuctionItemActions requests for graded items and posts an
 * ItemInfoTask with the response, resource entry and listing to the main thread. On failure it
 * calls refreshUi before the base handling.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class ItemInfoCallback extends NetErrorHandler
{
    private final ResInfo itemDef;
    private final AuctionItem item;

    ItemInfoCallback(ResInfo itemdef, AuctionItem auctionitem)
    {
        super();
        itemDef = itemdef;
        item = auctionitem;
    }

    public final void onSuccess(Response response)
    {
        ContextUtil.postOnMainThread(new ItemInfoTask(this, response, itemDef, item));
    }

    public final void onFailure(Response response, Exception exception)
    {
        GameActivity.refreshUi();
        super.onFailure(response, exception);
    }
}
