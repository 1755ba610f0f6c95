package com.belnedex.ui.bag;

import android.view.View;

/**
 * 定义类 ShowTeachBgRunnable，显示背包教学提示
 */
final class ShowTeachBgRunnable implements Runnable {
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;

    /**
     * 初始化 ShowTeachBgRunnable
     * @param item 参数
     */
    ShowTeachBgRunnable(AbstractItem item) {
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
