/*
 * Handles a tap on an ordinary mall row's icon area and routes the item to one of the host's two
 * detail views. Unlike the exchange version, it leaves the tabs untouched.
 */
package com.belnedex.ui.mall;

import android.view.View;

import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.ShopItem;
import com.belnedex.ui.guide.TeachConst;

/**
 * <p>描述:</p>
 * 初始化界面中"icon"图片的事件监听器
 */

final class IconListener implements View.OnClickListener {

    private final ShopItem item;
    private final ResInfo  info;

    final ItemAdapter owner;

    IconListener(ItemAdapter owner, ShopItem item, ResInfo info) {
        this.owner = owner;
        this.item = item;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {

        // The item popup closes before the tutorial check, so it closes even when the tap is
        // ignored.
        owner.host.itemPopupHelper.dismiss();

        // 新手引导中只响应引导用的道具
        if (TeachConst.curTeach < 0 || item.itemId == 4752) {
            // Kinds that pass isValidGrade close the pay popup and go to cancelHelper. All other
            // items hide cancelHelper and go to payHelper.
            if (ResInfo.isValidGrade(info.kind)) {
                owner.host.payHelper.closePopup();
                owner.host.cancelHelper.showShopGoods(item);
                owner.host.cancelHelper.show();
            } else {
                owner.host.cancelHelper.hide();
                owner.host.payHelper.showShopGoods(item);
            }
        }
    }

}
