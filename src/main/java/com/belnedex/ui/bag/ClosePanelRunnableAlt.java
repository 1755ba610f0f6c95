package com.belnedex.ui.bag;

/**
 * 定义类 ClosePanelRunnableAlt，调用背包面板的 refresh
 */
final class ClosePanelRunnableAlt implements Runnable {
    /**
     * 初始化 ClosePanelRunnableAlt
     */
    ClosePanelRunnableAlt() {
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Same as ClosePanelRunnable: only calls refresh on the bag panel.
        BagPanel.getInstance().refresh();
    }
}
