/*
 * Handles the reply to a claim request for a GiftContinueAdapter. On success it sets the adapter's
 * position to 1, refreshes item and status data, shows a success toast and reloads the gift list.
 * On failure it only shows a failure toast.
 */
package com.belnedex.ui.gift;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

/**
 * 领取礼物回调
 */
final class ClaimCallback implements ResponseCallback {
    final GiftContinueAdapter owner;// 持有外部引用

    ClaimCallback(GiftContinueAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onSuccess(Response resp) {
        // Set before requestGifts runs, so the reloaded list sees position 1.
        owner.position = 1;
        ItemProvider.getInstance().requestItems();
        StatusProvider.getInstance().requestStatus();
        MessageUtils.showToast(
                owner.context.getString(R.string.junior_part_getsuccess),
                Toast.LENGTH_SHORT, 0);
        owner.requestGifts();
    }

    @Override
    public final void onFailure(Response resp, Exception exception) {
        MessageUtils.showToast(
                owner.context.getString(R.string.ts_getfail),
                Toast.LENGTH_SHORT, 0);
    }
}
