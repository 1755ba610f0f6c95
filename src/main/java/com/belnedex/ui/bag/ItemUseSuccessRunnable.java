package com.belnedex.ui.bag;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

/**
 * 定义类 ItemUseSuccessRunnable，处理道具使用成功逻辑
 */
final class ItemUseSuccessRunnable implements Runnable {
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;
    /**
     * 定义 ItemUseData 类型只读变量 data
      */
     private final ItemUseData data;
    /**
     * 定义整型常量 index
     */
    private final int index;

    /**
     * 初始化 ItemUseSuccessRunnable
     * @param item 参数
     * @param data 参数
     * @param index 参数
     */
    ItemUseSuccessRunnable(AbstractItem item, ItemUseData data, int index) {
        this.item = item;
        this.data = data;
        this.index = index;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Passes the reply's pieceInfo and index to showPetDialog, then reloads item and pet data
        // and shows the success toast.
        AbstractItem.showPetDialog(data.pieceInfo, index);
        ItemProvider.getInstance().requestItems();
        PetProvider.getInstance().requestPet();
        MessageUtils.showToast(R.string.use_success);
    }
}
