package com.belnedex.ui.bag;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.utils.ContextUtil;

/**
 * 定义类 ItemAnimationRunnable，处理 AbstractItem 动画逻辑
 */
final class ItemAnimationRunnable implements Runnable {
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;

    /**
     * 初始化 ItemAnimationRunnable
     * @param item 参数
     */
    ItemAnimationRunnable(AbstractItem item) {
        this.item = item;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // A position of -1 means none pending; a pending scroll is done once, then cleared.
        if (item.position != -1) {
            item.computeScrollSteps(item.position);
            this.item.position = -1;
        }

        // With stepsTotal set, steps until stepsDone reaches it, then stops rescheduling and
        // reloads items.
        if (item.stepsTotal != 0) {
            item.nextSlot();
            this.item.stepsDone ++;
            if (this.item.stepsDone >= this.item.stepsTotal) {
                item.getPlayShow();
                ItemProvider.getInstance().requestItems();
            } else {
                int ic = this.item.stepsTotal - this.item.stepsDone;
                if (ic <= 10) {
                    // Near the end the delay grows: with stepsDone 20 and 10 steps left, the
                    // next tick waits 20*40+100 = 900 ms.
                    ContextUtil.scheduleDelayed(this, this.item.stepsDone * 40 + 100);
                } else {
                    ContextUtil.scheduleDelayed(this, 50L);
                }
            }

        } else {
            // With stepsTotal 0 this reschedules every 50 ms and never stops on its own.
            item.nextSlot();
            if (0 == this.item.selectedIndex) {
                item.restorePosition();
            }
            ContextUtil.scheduleDelayed(this, 50L);
        }
    }
}
