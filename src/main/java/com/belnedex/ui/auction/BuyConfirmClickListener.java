/*
 * Opens a confirmation box for buying one row's item, naming the item in its quality colour, with
 * an OK button handled by BuyOkClickListener.
 */
package com.belnedex.ui.auction;

import android.text.Html;
import android.view.View;

import com.belnedex.game.config.AuctionItem;
import com.belnedex.uc.R;
import com.game.view.MessageBox;

/**
 * 购买确认点击监听器
 */
final class BuyConfirmClickListener implements View.OnClickListener {
    final AuctionListAdapter3 adapter;
    private final AuctionItem item;

    BuyConfirmClickListener(AuctionListAdapter3 adapter, AuctionItem auctionItem) {
        this.item = auctionItem;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {//购买确认窗口
        MessageBox messageBox = new MessageBox(this.adapter.context);
        // The format gets the colour as an int plus the name, and the result is parsed as HTML;
        // the colour index is quality plus one, so quality 2 reads qualityColors[3].
        messageBox.setMessage(Html.fromHtml(String.format(this.adapter.context.getString(R.string.auction_buyokgotobug), new Object[]{Integer.valueOf(AuctionPage.qualityColors[(1 + this.item.quality)]), this.item.name})));
        messageBox.addLongButton(R.string.ok, new BuyOkClickListener(this, this.item, messageBox));
        messageBox.show();
    }
}
