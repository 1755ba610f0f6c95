/*
 * Reacts to status changes by posting a BalanceUpdateTask, so the panel's currency texts are
 * rewritten on the main thread.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.utils.ContextUtil;

final class BalanceChangeListener
    implements Listener
{

    public final void onChanged()
    {
        // Skips the update while the panel has no view helper or its popup is not showing.
        if (owner.viewHelper == null || !owner.viewHelper.popupWindow.isShowing())
            return;
        BalanceUpdateTask task = new BalanceUpdateTask(this);
        ContextUtil.postOnMainThread(task);
    }

    final AuctionPanel owner;

    BalanceChangeListener(AuctionPanel auctionpanel)
    {
        super();
        owner = auctionpanel;
    }
}
