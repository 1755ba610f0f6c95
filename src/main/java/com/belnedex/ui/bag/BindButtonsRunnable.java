package com.belnedex.ui.bag;

/**
 * 定义类 BindButtonsRunnable，绑定 Buttons内容
 */
final class BindButtonsRunnable implements Runnable {
    /**
     * 定义 BagPanel 类型只读变量 host
      */
     final BagPanel host;

    /**
     * 初始化 BindButtonsRunnable
     * @param bagPanel 参数
     */
    BindButtonsRunnable(BagPanel bagPanel) {
        this.host = bagPanel;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // prevButton is wired to the host's prevPage and nextButton to its nextPage.
        host.prevButton.setOnClickListener(new ButtonClickListener(this));
        host.nextButton.setOnClickListener(new ButtonClickListenerAlt(this));
    }
}
