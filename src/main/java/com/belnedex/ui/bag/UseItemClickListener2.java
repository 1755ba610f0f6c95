/*
 * Click handler for the gift dialog's use button. It disables the primary button, closes the popup
 * and loads the consumable template for itemData.resId. The template and the stack size then
 * choose one route: a count keypad, the MoneyTreeDialog, requestTransmit, a pet picker, or a
 * direct ItemUseReq for target. Only the direct request is answered by UseItemCallback.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.base.audio.SoundManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.game.ItemUseReq;
import com.belnedex.ui.moneytree.MoneyTreeDialog;
import com.belnedex.uc.R;

/**
 * 定义类 UseItemClickListener2，处理 AbstractItem 点击逻辑
 */
final class UseItemClickListener2 implements View.OnClickListener {
    /**
     * 定义 ItemInfo 类型只读变量 itemData
      */
     private final ItemInfo itemData;
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;
    /**
     * 定义 ItemInfo 类型只读变量 target
      */
     private final ItemInfo target;

    /**
     * 初始化 UseItemClickListener2
     * @param item 参数
     * @param itemData 参数
     * @param target 参数
     */
    UseItemClickListener2(AbstractItem item, ItemInfo itemData, ItemInfo target) {
        this.item = item;
        this.itemData = itemData;
        this.target = target;
    }

    /**
     * 处理界面点击回调
     * @param view 视图
     */
    @Override
    public final void onClick(View view) {
        item.resourceReader = SoundManager.getInstance().getResSound(R.raw.ui10);
        // Blocks repeat taps while this use is being processed.
        AbstractItem.primaryButton.setClickable(false);
        AbstractItem.giftDialog.closePopup();
        GameDataReader dataReader = new GameDataReader();
        ItemTemplate dataConsumable = dataReader.loadConsumableInfo(itemData.resId);
        // The reader is closed as soon as the template is loaded; only the returned ItemTemplate
        // is used after this.
        dataReader.close();
        // && binds tighter than ||, so the overlay <= 0 check applies only to subType 7. For
        // example, stack 3, type 4 and subType 2 always reach the keypad, while subType 7 with
        // overlay 1 does not.
        if (itemData.stack > 1
                && dataConsumable.type == 4
                && (dataConsumable.subType == 2
                || dataConsumable.subType == 4
                || dataConsumable.subType == 16
                || dataConsumable.subType == 17
                || dataConsumable.subType == 7
                        && dataConsumable.overlay <= 0
        )) {

            // The keypad opens in mode 2 with the item's id. No request is sent from this click,
            // and no sound is played.
            AbstractItem.equipDialog.showKeypad(itemData, item.context.getString(R.string.itemtips_use), 2, itemData.id);
            AbstractItem.giftDialog.closePopup();
        } else {
            // The click sound plays only on the non-keypad routes, and only when sound is not
            // muted.
            if (!DeviceInfo.muteSound) {
                item.resourceReader.play();
            }

            // resId 4464 opens the MoneyTreeDialog only when the stack is below 10; a stack of 10
            // or more falls through to the later checks. resId 4465 opens it at any stack size.
            if (itemData.stack < 10 && itemData.resId == 4464) {
                AbstractItem.giftDialog.closePopup();
                BagPanel.getInstance().refresh();
                MoneyTreeDialog.instance.open();
            } else if (itemData.resId == 4465) {
                AbstractItem.giftDialog.closePopup();
                BagPanel.getInstance().refresh();
                MoneyTreeDialog.instance.open();
            } else if (dataConsumable.overlay > 0) {
                // Items whose template overlay is above 0 are transmitted only while
                // giftCountCache is positive; otherwise this click does nothing more.
                if (item.giftCountCache > 0) {
                    item.requestTransmit(itemData);
                }
            } else if (dataConsumable.type == 4
                    && dataConsumable.subType == 8) {
                // subType 8 opens pet selection in mode 3, and subType 13 in mode 1, both for
                // target.
                item.showPetSelect(3, target);
            } else if (dataConsumable.type == 4
                    && dataConsumable.subType == 13) {
                item.showPetSelect(1, target);
            } else {
                // The request uses target, while the callback receives target and itemData in that
                // order.
                new ItemUseReq(new UseItemCallback(this, target, itemData)).useItem(target);
                item.showRed(item.context.getString(R.string.ts_transmiting));
                AbstractItem.equipDialog.hide();
            }
        }
    }
}
