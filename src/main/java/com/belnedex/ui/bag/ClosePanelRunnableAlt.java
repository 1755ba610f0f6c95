package com.belnedex.ui.bag;

/**
 * 定义类 ClosePanelRunnableAlt，调用背包面板的 onResume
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
        // Same as ClosePanelRunnable: only calls onResume on the bag panel.
        BagPanel.getInstance().onResume();
    }
}
