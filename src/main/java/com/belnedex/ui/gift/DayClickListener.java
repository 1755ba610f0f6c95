/*
 * On a day row click, finds the slot of that day in the adapter's static continueDays array, plays
 * the select sound and shows the gift popup. It then sends a detail request for the reward id at
 * the same slot of rewardIds, so the two arrays must stay index-aligned.
 */
package com.belnedex.ui.gift;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.base.audio.UiSounds;
import com.belnedex.utils.ViewUtil;
import com.game.view.ProductAdapter;

/**
 * 按天领取点击监听
 */
final class DayClickListener implements View.OnClickListener {
    final GiftContinueAdapter owner;// 持有外部引用
    private final int day;
    private final ProductAdapter productAdapter;
    private final DayItem row;

    DayClickListener(GiftContinueAdapter adapter, int dayValue,
                     ProductAdapter productView, DayItem rowHolder) {
        this.owner = adapter;
        this.day = dayValue;
        this.productAdapter = productView;
        this.row = rowHolder;
    }

    @Override
    public final void onClick(View view) {
        owner.position = 1;
        // If day is not found, index stays 0 and the first reward id is requested. For example,
        // continueDays {1, 3, 7} with day 3 stops the loop at index 1.
        int index = 0;
        for (int i = 0; i < GiftContinueAdapter.continueDays.length; i++) {
            if (GiftContinueAdapter.continueDays[i] == day) {
                index = i;
                break;
            }
        }
        UiSounds.getInstance().playSelect();
        // The gift popup is shown before the request goes out, not after its reply.
        ViewUtil.showGiftPopup(productAdapter, row.giftBag.count);
        owner.detailRequest.sendGiftDetail(GameState.cachedIdA, GameState.cachedNameB, GiftContinueAdapter.rewardIds[index]);
    }
}
