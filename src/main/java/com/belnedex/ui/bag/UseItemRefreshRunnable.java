package com.belnedex.ui.bag;

/**
 * 定义类 UseItemRefreshRunnable，处理使用道具后的刷新逻辑
 */
final class UseItemRefreshRunnable implements Runnable {
    /**
     * 定义 UseItemCallback 类型只读变量 parent
      */
     final UseItemCallback parent;

    /**
     * 初始化 UseItemRefreshRunnable
     * @param parent 父视图
     */
    UseItemRefreshRunnable(UseItemCallback parent) {
        this.parent = parent;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Posted for type-6 replies on resId 4464; does nothing beyond updateOnUiThread(1).
        parent.parent.item.updateOnUiThread(1);
    }
}
