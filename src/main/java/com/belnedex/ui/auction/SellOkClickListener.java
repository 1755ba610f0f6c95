/*
 * Opens a confirmation box for taking back one failed listing; its OK button passes the item and
 * the box to SellOkConfirmListener.
 */
package com.belnedex.ui.auction;

import android.text.Html;
import android.view.View;

import com.belnedex.game.config.AuctionItem;
import com.belnedex.uc.R;
import com.game.view.MessageBox;

final class SellOkClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        MessageBox msgBox = new MessageBox(adapter.context);
        // currencyType 0 is named with the coin title and any other value with the gold title,
        // while the row icon shows gold only for 1.
        String currency = adapter.context.getString(item.currencyType == 0 ? R.string.trader_item_title_coin : R.string.gold_title);
        // Format arguments in order: colour at quality plus one, name, price, currency title and
        // fee; the result is HTML.
        String text = String.format(adapter.context.getString(R.string.auction_sellokgetmonney), new Object[] {
                Integer.valueOf(AuctionPage.qualityColors[item.quality + 1]), item.name, Integer.valueOf(item.price), currency, Integer.valueOf(item.fee)
            });
        msgBox.setMessage(Html.fromHtml(text));
        msgBox.addLongButton(R.string.ok, new SellOkConfirmListener(this, item, msgBox));
        msgBox.show();
    }

    final SellFailedAdapter adapter;

    private final AuctionItem item;

    SellOkClickListener(SellFailedAdapter sellfailedadapter, AuctionItem auctionitem)
    {
        super();
        adapter = sellfailedadapter;
        item = auctionitem;
    }
}
