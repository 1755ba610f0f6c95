/*
 * Tab click handler that switches the AuctionPanel to the clicked view and ignores a click on the
 * tab that is already current.
 */
package com.belnedex.ui.auction;

import android.view.View;

final class TabClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        if (view != owner.currentView)
            owner.selectTab(view);
    }

    final AuctionPanel owner;

    TabClickListener(AuctionPanel auctionpanel)
    {
        super();
        owner = auctionpanel;
    }
}
