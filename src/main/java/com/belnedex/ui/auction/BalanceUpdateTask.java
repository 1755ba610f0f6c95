/*
 * Runs on the main thread and copies the current gold and copper totals from StatusProvider into
 * the AuctionPanel's two text views, reaching the panel through its BalanceChangeListener.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.model.provider.StatusProvider;

final class BalanceUpdateTask
    implements Runnable
{

    public final void run()
    {
        owner.owner.goldText.setText(new StringBuilder().append(StatusProvider.getInstance().status.gold).toString());
        owner.owner.copperText.setText(new StringBuilder().append(StatusProvider.getInstance().status.copper).toString());
    }

    final BalanceChangeListener owner;

    BalanceUpdateTask(BalanceChangeListener balancechangelistener)
    {
        super();
        owner = balancechangelistener;
    }
}
