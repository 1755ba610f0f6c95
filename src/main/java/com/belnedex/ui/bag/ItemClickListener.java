/*
 * Click handler for a bag slot that opens one of two dialogs for the item in that slot. The
 * clicked view must be an AbstractItem. Its itemInfo is copied into the listener's item, a page
 * check can stop the click, and the item's grade then picks between the equipment dialog and the
 * gift dialog.
 */
package com.belnedex.ui.bag;

import android.content.Context;
import android.view.View;

import com.belnedex.game.config.ResInfo;
import com.belnedex.utils.ConsumerGuide;

/**
 * 行李box点击事件, 显示物品详情或物品操作按钮
 */
public final class ItemClickListener
        implements View.OnClickListener {

    final AbstractItem item;
    Context context;

    public ItemClickListener(AbstractItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        item.resetTips();
        // A slot tagged "10000" first shows guide type 7, then handling continues as for any other
        // slot.
        if (view.getTag().equals("10000")) {
            ConsumerGuide.showGuideByType(7, 0);
        }
        AbstractItem _view = (AbstractItem) view;
        // An empty slot has no itemInfo, so the click does nothing.
        if (_view.itemInfo == null) {
            return;
        }
        item.itemData = _view.itemInfo;
        // 名称不含 "e" 时, 仅在格子序号与当前页满足条件时处理
        if (!item.itemData.name.contains("e")
                && Integer.valueOf(item.itemData.name).intValue() % 24 >= BagPanel.currentPage % 24
                && BagPanel.currentPage / 24 == BagPanel.pageIndex) {
            return;
        }

        // Items with a valid grade open the equipment dialog; all others open the gift dialog.
        if (ResInfo.isValidGrade(item.itemData.type)) {
            item.showEquipDialog(item.itemData, this.context);
        } else {
            item.showGiftDialog(item.itemData, this.context);
        }
    }
}
