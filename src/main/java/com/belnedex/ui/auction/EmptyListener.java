/*
 * An EventListener whose onEvent does nothing; it only keeps a reference to its AuctionPanel.
 */
package com.belnedex.ui.auction;

import com.belnedex.ui.base.EventListener;

final class EmptyListener
    implements EventListener
{

    public final void onEvent()
    {
    }

    final AuctionPanel owner;

    EmptyListener(AuctionPanel auctionpanel)
    {
        super();
        owner = auctionpanel;
    }
}
