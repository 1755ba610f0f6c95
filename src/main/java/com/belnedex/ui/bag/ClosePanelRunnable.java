package com.belnedex.ui.bag;

/**
 * 定义类 ClosePanelRunnable，调用背包面板的 refresh
 */
final class ClosePanelRunnable implements Runnable {
    /**
     * 初始化 ClosePanelRunnable
     */
    ClosePanelRunnable() {
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Its only effect is calling refresh on the bag panel.
        BagPanel.getInstance().refresh();
    }
}
