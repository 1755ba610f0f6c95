/*
 * Shows an auction item's details in a popup. The reply data, read as PetInfo, fills a
 * SealSoulTipsPopup with quality index 0 and its use controls hidden; then the popup's auction
 * section is filled from the AuctionItem with currency icon, price, seller and remaining time. The
 * UI is refreshed first, and the response and item are fixed at construction, so one task shows
 * one item.
 */
package com.belnedex.ui.auction;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.SealSoulTipsPopup;
import com.belnedex.ui.popup.TimeFormatUtils;

final class ShowItemDetailTask implements Runnable {
    final ItemRequestCallback callback;
    private final AuctionItem item;
    private final Response response;

    ShowItemDetailTask(ItemRequestCallback callback, Response response,
                              AuctionItem item) {
        this.response = response;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GameActivity.refreshUi();
        // The reply's data must be a PetInfo; any other type fails this cast with a
        // ClassCastException.
        PetInfo petInfo = (PetInfo) this.response.getData();

        SealSoulTipsPopup popup = new SealSoulTipsPopup(GameActivity.instance);
        popup.qualityIndex = 0;
        popup.showItem(petInfo);
        popup.hideUseLayout();


        AuctionItem auctionItem = this.item;
        View contentView = popup.contentView;
        RelativeLayout auctionLayout = (RelativeLayout) contentView.findViewById(R.id.auction_layou);
        ImageView moneyTypeIcon = (ImageView) auctionLayout.findViewById(R.id.auction_money_type);
        TextView moneyText = (TextView) auctionLayout.findViewById(R.id.auction_money);
        TextView sellerText = (TextView) auctionLayout.findViewById(R.id.auction_seller_textview);
        TextView timeText = (TextView) auctionLayout.findViewById(R.id.auction_time_textview);
        int moneyTypeRes;
        // currencyType 1 gives the gold icon and any other value the copper one, the same rule the
        // list rows use.
        if (auctionItem.currencyType == 1)
            moneyTypeRes = R.drawable.gold_icon;
        else
            moneyTypeRes = R.drawable.coppericon;
        moneyTypeIcon.setBackgroundResource(moneyTypeRes);
        // The price is printed as a plain decimal, so 1500 gives "1500".
        moneyText.setText(new StringBuilder(String.valueOf(auctionItem.price)).toString());
        sellerText.setText(auctionItem.sellerName);
        timeText.setText(TimeFormatUtils.formatHoursMinutesSeconds(auctionItem.remainingTime));
        // The auction section is made visible only after all four fields are filled.
        auctionLayout.setVisibility(View.VISIBLE);
    }
}
