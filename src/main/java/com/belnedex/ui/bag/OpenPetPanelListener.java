package com.belnedex.ui.bag;

import android.view.View;

import com.game.ui.pet.PetPanel;

/**
 * 定义类 OpenPetPanelListener，处理 AbstractItem 点击逻辑
 */
final class OpenPetPanelListener implements View.OnClickListener {
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;

    /**
     * 初始化 OpenPetPanelListener
     * @param item 参数
     */
    OpenPetPanelListener(AbstractItem item) {
        this.item = item;
    }

    /**
     * 处理界面点击回调
     * @param view 视图
     */
    @Override
    public final void onClick(View view) {
        // Blocks a second tap, closes the fete dialog, refreshes the bag, then puts the pet
        // panel in mode 3.
        AbstractItem.feteSecondaryButton.setClickable(false);
        AbstractItem.feteDialog.dismiss();
        BagPanel.getInstance().refresh();
        PetPanel.getInstance().setViewMode(3);
    }
}
