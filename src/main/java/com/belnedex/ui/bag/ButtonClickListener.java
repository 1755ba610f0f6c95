package com.belnedex.ui.bag;

import android.view.View;

/**
 * 定义类 ButtonClickListener，处理行李箱点击逻辑
 */
final class ButtonClickListener implements View.OnClickListener {
    /**
     * 定义 BindButtonsRunnable 类型只读变量 parent
      */
     final BindButtonsRunnable parent;

    /**
     * 初始化 ButtonClickListener
     * @param parent 父视图
     */
    ButtonClickListener(BindButtonsRunnable parent) {
        this.parent = parent;
    }

    /**
     * 处理界面点击回调
     * @param view 视图
     */
    @Override
    public final void onClick(View view) {
        // Attached to prevButton by BindButtonsRunnable; only calls prevPage on the host panel.
        parent.host.prevPage();
    }
}
