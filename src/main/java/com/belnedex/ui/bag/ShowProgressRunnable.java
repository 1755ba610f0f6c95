package com.belnedex.ui.bag;

import android.view.View;

/**
 * 定义类 ShowProgressRunnable，显示背包教学提示
 */
final class ShowProgressRunnable implements Runnable {
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;

    /**
     * 初始化 ShowProgressRunnable
     * @param item 参数
     */
    ShowProgressRunnable(AbstractItem item) {
        this.item = item;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Shows the first teaching overlay; the check skips the call when it is already visible.
        if (BagPanel.teachBg.getVisibility() != View.VISIBLE) {
            BagPanel.teachBg.setVisibility(View.VISIBLE);
        }
    }
}
