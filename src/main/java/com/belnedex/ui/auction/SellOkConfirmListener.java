/*
 * Confirms taking back an item: it records the item as the adapter's selectedItem, sends the
 * collect request and closes the dialog.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.game.view.MessageBox;

final class SellOkConfirmListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        // Set first, since SellFailedCallback finds the row to drop by this item's id.
        cslistener.adapter.selectedItem = item;
        cslistener.adapter.cancelRequest.sendCollect(item.id);
        GameActivity.showToast("");
        msgBox.dismiss();
    }

    final SellOkClickListener cslistener;

    private final AuctionItem item;

    private final MessageBox msgBox;

    SellOkConfirmListener(SellOkClickListener sellokclicklistener, AuctionItem auctionitem, MessageBox messagebox)
    {
        super();
        cslistener = sellokclicklistener;
        item = auctionitem;
        msgBox = messagebox;
    }
}
