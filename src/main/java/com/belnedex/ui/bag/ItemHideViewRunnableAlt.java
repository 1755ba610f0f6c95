package com.belnedex.ui.bag;

import android.view.View;

/**
 * 定义类 ItemHideViewRunnableAlt，处理开关 View 逻辑
 */
final class ItemHideViewRunnableAlt implements Runnable {
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;

    /**
     * 初始化 ItemHideViewRunnableAlt
     * @param item 参数
     */
    ItemHideViewRunnableAlt(AbstractItem item) {
        this.item = item;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Same effect as ItemHideViewRunnable: hides the second teaching overlay and ignores the
        // stored item.
        BagPanel.teachBgTwo.setVisibility(View.GONE);
    }
}
