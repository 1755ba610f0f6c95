package com.belnedex.ui.bag;

import android.view.View;

/**
 * 定义类 ItemHideViewRunnable，处理开关 View 逻辑
 */
final class ItemHideViewRunnable implements Runnable {
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;

    /**
     * 初始化 ItemHideViewRunnable
     * @param item 参数
     */
    ItemHideViewRunnable(AbstractItem item) {
        this.item = item;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Hides only the second teaching overlay; the stored item is never read here.
        BagPanel.teachBgTwo.setVisibility(View.GONE);
    }
}
