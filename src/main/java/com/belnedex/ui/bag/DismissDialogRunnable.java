package com.belnedex.ui.bag;

/**
 * 定义类 DismissDialogRunnable，关闭进度对话框
 */
final class DismissDialogRunnable implements Runnable {
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;

    /**
     * 初始化 DismissDialogRunnable
     * @param item 参数
     */
    DismissDialogRunnable(AbstractItem item) {
        this.item = item;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // The field is nulled after dismissing, so a repeat run does nothing.
        if (item.progressDialog != null) {
            item.progressDialog.dismiss();
            item.progressDialog = null;
        }

    }
}
