/*
 * On OK, records the item as the adapter's selected item, sends the purchase by its id, shows a
 * toast and closes the box.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.game.view.MessageBox;

/**
 * 购买确定点击
 */
final class BuyOkClickListener implements View.OnClickListener {
    final BuyConfirmClickListener clickListener;
    private final AuctionItem item;
    private final MessageBox dialog;

    BuyOkClickListener(BuyConfirmClickListener buyConfirmClickListener, AuctionItem item, MessageBox dialog) {
        this.clickListener = buyConfirmClickListener;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AuctionItem auctionItem = this.item;
        AuctionListAdapter3 listadapter = clickListener.adapter;
        // Stored before sending so BuyResponseCallback can find the row and the name when the
        // reply comes back.
        listadapter.selectedItem = auctionItem;
        listadapter.buyRequest.sendTake(auctionItem.id);
        GameActivity.showToast("");
        this.dialog.dismiss();
    }
}
