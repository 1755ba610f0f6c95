/*
 * Confirms a cancellation: it records the item as the adapter's selectedItem, sends the stop
 * request and closes the dialog.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.game.view.MessageBox;

final class CancelSellConfirmListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        // Must come before the request, since CancelSellCallback matches the row to remove by
        // selectedItem.id.
        cslistener.adapter.selectedItem = item;
        cslistener.adapter.cancelRequest.sendStopSelling(item.id);
        GameActivity.showToast("");
        msgBox.dismiss();
    }

    final CancelSellClickListener cslistener;

    private final AuctionItem item;

    private final MessageBox msgBox;

    CancelSellConfirmListener(CancelSellClickListener cancelsellclicklistener, AuctionItem auctionitem, MessageBox messagebox)
    {
        super();
        cslistener = cancelsellclicklistener;
        item = auctionitem;
        msgBox = messagebox;
    }
}
