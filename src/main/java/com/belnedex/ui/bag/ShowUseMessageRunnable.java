package com.belnedex.ui.bag;

/**
 * 定义类 ShowUseMessageRunnable，显示使用结果的 VipCard 消息内容
 */
final class ShowUseMessageRunnable implements Runnable {
    /**
     * 定义 UseItemCallback 类型只读变量 parent
      */
     final UseItemCallback parent;
    /**
     * 定义字符串常量 message
     */
    private final String message;

    /**
     * 初始化 ShowUseMessageRunnable
     * @param parent 父视图
     * @param message 消息内容
     */
    ShowUseMessageRunnable(UseItemCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // rewardRequest is read when this runs, so a newer reply stored on the item beforehand is
        // what gets shown.
        AbstractItem.showVipCard(parent.parent.item.rewardRequest.value, this.message, true);
    }
}
