/*
 * Main-thread task that shows a modal progress dialog with the given message on the item's
 * context. It stores the dialog in item.progressDialog so that DismissDialogRunnable can close it
 * later.
 */
package com.belnedex.ui.bag;

import android.app.ProgressDialog;

/**
 * 定义类 ShowProgressDialogRunnable，显示 ProgressDialog 消息内容
 */
final class ShowProgressDialogRunnable implements Runnable {
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;
    /**
     * 定义字符串常量 message
     */
    private final String message;

    /**
     * 初始化 ShowProgressDialogRunnable
     * @param item 参数
     * @param message 消息内容
     */
    ShowProgressDialogRunnable(AbstractItem item, String message) {
        this.item = item;
        this.message = message;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Closes and drops any dialog that is already showing, so item.progressDialog holds at
        // most one dialog.
        if (item.progressDialog != null) {
            item.progressDialog.dismiss();
            item.progressDialog = null;
        }

        item.progressDialog = new ProgressDialog(item.context);
        // Touching outside the dialog and pressing back both fail to close it, so it stays up
        // until it is dismissed in code.
        item.progressDialog.setCanceledOnTouchOutside(false);
        item.progressDialog.setCancelable(false);
        item.progressDialog.setMessage(message);
        item.progressDialog.show();
    }
}
