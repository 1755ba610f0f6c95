package com.belnedex.ui.bag;

import com.belnedex.net.Response;

/**
 * 定义类 UpdateItemCountRunnable，处理背包刷新逻辑
 */
final class UpdateItemCountRunnable implements Runnable {
    /**
     * 定义 ItemCountCallback 类型只读变量 parent
      */
     final ItemCountCallback parent;
    /**
     * 定义 Response 类型只读变量 response
      */
     private final Response response;

    /**
     * 初始化 UpdateItemCountRunnable
     * @param parent 父视图
     * @param response 网络响应
     */
    UpdateItemCountRunnable(ItemCountCallback parent, Response response) {
        this.parent = parent;
        this.response = response;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Response data must be an Integer. The dialog gets the number of selected entries and
        // that value, then the board redraws.
        this.parent.host.showSellResult(this.parent.host.sellMap.size(), ((Integer) response.getData()).intValue());
        this.parent.host.cancelBatch();
    }
}
