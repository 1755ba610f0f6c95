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

/**
 * Shows the detail popup for an auction row. The response data must be a PetInfo or the cast
 * fails.
 */
final class ShowItemDetailTask implements Runnable {
    final ItemRequestCallback screen;
    private final AuctionItem item;
    private final Response response;

    ShowItemDetailTask(ItemRequestCallback paramAuctionListAdapter3, Response paramResponse,
                              AuctionItem paramAuctionItem) {
        this.response = paramResponse;
        this.item = paramAuctionItem;
        this.screen = paramAuctionListAdapter3;
    }

    @Override
    public final void run() {
        GameActivity.refreshUi();
        PetInfo localPetInfo = (PetInfo) this.response.getData();

        SealSoulTipsPopup localSealSoulTipsPopup = new SealSoulTipsPopup(GameActivity.instance);
        localSealSoulTipsPopup.qualityIndex = 0;
        localSealSoulTipsPopup.showItem(localPetInfo);
        localSealSoulTipsPopup.hideUseLayout();


        // Price, seller and remaining time come from the list item, not the response. The auction
        // section is made visible only after all four views are filled.
        AuctionItem localAuctionItem = this.item;
        View localView = localSealSoulTipsPopup.contentView;
        RelativeLayout localRelativeLayout = (RelativeLayout) localView.findViewById(R.id.auction_layou);
        ImageView localImageView = (ImageView) localRelativeLayout.findViewById(R.id.auction_money_type);
        TextView localTextView3 = (TextView) localRelativeLayout.findViewById(R.id.auction_money);
        TextView localTextView4 = (TextView) localRelativeLayout.findViewById(R.id.auction_seller_textview);
        TextView localTextView5 = (TextView) localRelativeLayout.findViewById(R.id.auction_time_textview);
        int i;
        // Same money rule as the list rows: 1 means gold, anything else copper.
        if (localAuctionItem.currencyType == 1)
            i = R.drawable.gold_icon;
        else
            i = R.drawable.coppericon;
        localImageView.setBackgroundResource(i);
        localTextView3.setText(new StringBuilder(String.valueOf(localAuctionItem.price)).toString());
        localTextView4.setText(localAuctionItem.sellerName);
        localTextView5.setText(TimeFormatUtils.formatHoursMinutesSeconds(localAuctionItem.remainingTime));
        localRelativeLayout.setVisibility(View.VISIBLE);
    }
}
