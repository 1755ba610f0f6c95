/*
 * Selects and checks an AuctionPanel tab according to tabIndex. Values 0 to 2 pick buyTab, sellTab
 * or orientBuyTab; any other value opens binTab and one of its four sub-tabs.
 */
package com.belnedex.ui.auction;

import android.widget.RadioButton;

final class TabSelectTask implements Runnable
{

    final AuctionPanel owner;

    TabSelectTask(AuctionPanel auctionpanel)
    {
        super();
        owner = auctionpanel;
        // Fixed at 6, so run takes the bin branch and picks sub-tab 6 - 3 = 3, which is
        // sellingRadio.
        tabIndex = 6;
    }

    private final int tabIndex;

    public final void run()
    {
        if (tabIndex >= 0 && tabIndex <= 2)
        {
            RadioButton tabs[] = {
                owner.buyTab, owner.sellTab, owner.orientBuyTab
            };
            owner.selectTab(tabs[tabIndex]);
            tabs[tabIndex].setChecked(true);
        } else
        {
            owner.selectTab(owner.binTab);
            owner.binTab.setChecked(true);
            int tabidx = tabIndex - 3;
            RadioButton btns[] = {
                owner.binPage.boughtRadio, owner.binPage.selledRadio, owner.binPage.sellFailedRadio, owner.binPage.sellingRadio
            };
            btns[tabidx].setChecked(true);
            // Calls the bin page's listener directly with the chosen button so that the page
            // switches to that sub-tab.
            owner.binPage.tabClickListener.onClick(btns[tabidx]);
        }
    }
}
