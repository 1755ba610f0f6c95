/*
 * Closes an award popup after its scheduled delay: run() removes every row from the content
 * layout, then dismisses the popup.
 */
package com.belnedex.ui.battle;

import android.widget.LinearLayout;

import com.belnedex.ui.base.PopupWindowS;

// ============================================================
// 延迟关闭任务 - 清除弹窗内容并隐藏弹窗
// ============================================================
class AwardDismissTask implements Runnable {
    // 内容容器引用
    private final LinearLayout layout;
    // 弹窗引用
    private final PopupWindowS popup;
    // 所属AwardDiffPopupTask引用
    final AwardDiffPopupTask owner;

    AwardDismissTask(AwardDiffPopupTask task, LinearLayout linearLayout, PopupWindowS popupWindowS) {
        this.owner = task;
        this.layout = linearLayout;
        this.popup = popupWindowS;
    }

    /**
     * Runs when ContextUtil.scheduleDelayed fires it; removeAllViews also drops rows that an
     * animation listener has already set to GONE.
     */
    @Override
    public final void run() {
        // 清除内容容器中的所有视图
        layout.removeAllViews();
        // 隐藏弹窗
        popup.dismiss();
    }
}
