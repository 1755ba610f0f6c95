/*
 * Handles a tap on an exchange row's icon area and routes the item to one of the host's two detail
 * views. Items whose kind passes ResInfo.isValidGrade go to cancelHelper. Other items go to
 * payHelper. The exchange tab is pressed again afterwards.
 */
package com.belnedex.ui.mall;

import android.view.View;

import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.ShopItem;
import com.belnedex.ui.guide.TeachConst;

/**
 * 兑换中OutList界面,点击图标之后所对应的事件
 */

final class CancelIconListener implements View.OnClickListener {

    private final ShopItem item;
    private final ResInfo  info;

    final CancelItemAdapter owner;

    CancelIconListener(CancelItemAdapter owner, ShopItem item, ResInfo info) {
        this.owner = owner;
        this.item = item;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {

        // The item popup is closed first, so it also closes when the tutorial check below ignores
        // the tap.
        owner.host.itemPopupHelper.dismiss();

        // 新手引导中只响应引导用的道具
        if (TeachConst.curTeach < 0 || item.itemId == 4752) {
            // Each branch closes or hides the other detail view, so only one of them is showing at
            // a time.
            if (ResInfo.isValidGrade(info.kind)) {
                //把弹出的领取界面移除
                owner.host.payHelper.closePopup();
                //查看装备信息的触发
                owner.host.cancelHelper.showShopGoods(item);
                owner.host.cancelHelper.show();
            } else {
                //把显示装备信息的界面去除
                owner.host.cancelHelper.hide();
                owner.host.payHelper.showShopGoods(item);
            }
            owner.host.cashCancelTab.setPressed(true);
        }
    }

}
