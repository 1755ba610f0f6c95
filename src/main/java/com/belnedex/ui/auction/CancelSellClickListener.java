/*
 * Opens a confirmation box for cancelling one listing; its OK button hands the item and the box to
 * CancelSellConfirmListener, which dismisses the box.
 */
package com.belnedex.ui.auction;

import android.text.Html;
import android.view.View;

import com.belnedex.game.config.AuctionItem;
import com.belnedex.uc.R;
import com.game.view.MessageBox;

final class CancelSellClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        MessageBox msgBox = new MessageBox(adapter.context);
        // The colour table is read at quality plus one, so quality 0 reads entry 1; the formatted
        // text is HTML, hence Html.fromHtml below.
        String text = String.format(adapter.context.getString(R.string.auction_cancelsell), new Object[] {
                Integer.valueOf(AuctionPage.qualityColors[item.quality + 1]), item.name
            });
        msgBox.setMessage(Html.fromHtml(text));
        msgBox.addLongButton(R.string.ok, new CancelSellConfirmListener(this, item, msgBox));
        msgBox.show();
    }

    final AuctionAdapter adapter;

    private final AuctionItem item;

    CancelSellClickListener(AuctionAdapter auctionadapter, AuctionItem auctionitem)
    {
        super();
        adapter = auctionadapter;
        item = auctionitem;
    }
}
