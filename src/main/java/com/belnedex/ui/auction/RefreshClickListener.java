/*
 * Click handler that asks its AuctionPanel to refresh.
 */
package com.belnedex.ui.auction;

import android.view.View;

final class RefreshClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        owner.refresh();
    }

    final AuctionPanel owner;

    RefreshClickListener(AuctionPanel auctionpanel)
    {
        super();
        owner = auctionpanel;
    }
}
