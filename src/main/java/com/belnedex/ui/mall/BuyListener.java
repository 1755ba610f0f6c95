/*
 * Handles the buy button on an ordinary mall row: only while TeachConst.curTeach is negative does
 * it load this row's item into the host page's item popup and show it.
 */
package com.belnedex.ui.mall;

import android.view.View;

import com.belnedex.game.config.ShopItem;
import com.belnedex.ui.guide.TeachConst;

/**
 * <p>描述:</p>
 * 初始界面中"购买"按钮的事件监听器
 */

final class BuyListener implements View.OnClickListener {

    private final ShopItem item;
    final ItemAdapter owner;

    BuyListener(ItemAdapter owner, ShopItem item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        if (TeachConst.curTeach < 0) {
            owner.host.itemPopupHelper.showGift(item);
            owner.host.itemPopupHelper.show();
        }
    }
}
