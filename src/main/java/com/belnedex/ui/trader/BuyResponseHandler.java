/*
 * Receives the replies to both the buy and the gift request that TraderPopup builds. A negative
 * status is shown as a failure toast. Otherwise it shows success, adds job progress for the item,
 * subtracts the cost from the cached balance named by the popup's currency title, requests fresh
 * status and items, and posts BuySuccessUpdater to the UI thread. A failure that carries a
 * response passes its status code to BuyErrorNotifier.
 */
package com.belnedex.ui.trader;

import android.app.Activity;
import android.widget.Toast;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.MessageUtils;

final class BuyResponseHandler
        extends NetErrorHandler
{

    final TraderPopup owner;

    BuyResponseHandler(TraderPopup traderpopup)
    {
        owner = traderpopup;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        // A status below zero still counts as a failure even in this callback; the code is
        // appended to the toast text and nothing else changes.
        if (response.getStatus() < 0)
        {
            MessageUtils.showToast((new StringBuilder(String.valueOf(GameActivity.instance.getString(com.belnedex.uc. R.string.ts_buy_fail)))).append(response.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
        } else
        {
            MessageUtils.showToast(GameActivity.instance.getString(com.belnedex.uc. R.string.ts_buy_success), Toast.LENGTH_SHORT, 0);
            JobProgressUtil.addJobCountByGroup(owner.itemId, owner.quantity);
            // currencyTitle is compared with the localized title strings in order. If none of them
            // matches, no cached balance is reduced, and the status request below is the only
            // update.
            if (owner.context.getString(com.belnedex.uc. R.string.trader_item_title_coin).equals(owner.currencyTitle))
            {
                StatusInfo iteminfo4 = StatusProvider.getInstance().status;
                // quantity times unitPrice is computed as an int and only then widened to long;
                // for example, 3 units at 150 subtract 450.
                iteminfo4.gold = iteminfo4.gold - (long)(owner.quantity * owner.unitPrice);
            } else
            if (owner.context.getString(com.belnedex.uc. R.string.trader_item_title_credit_10).equals(owner.currencyTitle))
            {
                StatusInfo iteminfo3 = StatusProvider.getInstance().status;
                iteminfo3.credit10 = iteminfo3.credit10 - (long)(owner.quantity * owner.unitPrice);
            } else
            if (owner.context.getString(com.belnedex.uc. R.string.trader_item_title_credit_11).equals(owner.currencyTitle))
            {
                StatusInfo iteminfo2 = StatusProvider.getInstance().status;
                iteminfo2.credit11 = iteminfo2.credit11 - (long)(owner.quantity * owner.unitPrice);
            } else
            if (owner.context.getString(com.belnedex.uc. R.string.trader_item_title_credit_12).equals(owner.currencyTitle))
            {
                StatusInfo iteminfo1 = StatusProvider.getInstance().status;
                iteminfo1.credit12 = iteminfo1.credit12 - (long)(owner.quantity * owner.unitPrice);
            } else
            if (owner.context.getString(com.belnedex.uc. R.string.trader_item_title_credit_14).equals(owner.currencyTitle))
            {
                StatusInfo iteminfo = StatusProvider.getInstance().status;
                iteminfo.credit14 = iteminfo.credit14 - (long)(owner.quantity * owner.unitPrice);
            }
            // The local subtraction changes the cached balance at once, and these requests then
            // fetch fresh status and items.
            StatusProvider.getInstance().requestStatus();
            ItemProvider.getInstance().requestItems();
            TraderPopup traderpopup = owner;
            ((Activity)traderpopup.context).runOnUiThread(new BuySuccessUpdater(this));
        }
    }

    @Override
    public final void onFailure(Response response, Exception exception)
    {
        // A null response skips the notifier, but the base handler still runs.
        if (response != null)
        {
            int i = response.getStatus();
            GameActivity.instance.runOnUiThread(new BuyErrorNotifier(this, i));
        }
        super.onFailure(response, exception);
    }
}
