/*
 * Receives the reply to the sendItemInfo(1, ...) request that AuctionItemActions sends when res.x
 * is 19, and posts a ShowItemDetailTask with the response and listing to the main thread. On
 * failure it calls refreshUi and then the base handling.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class ItemRequestCallback extends NetErrorHandler
{
    private final AuctionItem item;

    ItemRequestCallback(AuctionItem auctionitem)
    {
        super();
        item = auctionitem;
    }

    public final void onSuccess(Response response)
    {
        ContextUtil.postOnMainThread(new ShowItemDetailTask(this, response, item));
    }

    public final void onFailure(Response response, Exception exception)
    {
        GameActivity.refreshUi();
        super.onFailure(response, exception);
    }
}
