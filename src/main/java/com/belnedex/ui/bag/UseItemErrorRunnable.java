/*
 * UI-thread handler for a failed item use. It re-enables the primary button, reacts to the status
 * code and closes the gift popup. Only the -2001 path returns early.
 */
package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.Response;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.MessageUtils;

/**
 * 定义类 UseItemErrorRunnable，处理使用道具的错误逻辑
 */
final class UseItemErrorRunnable implements Runnable {
    /**
     * 定义 UseItemCallback 类型只读变量 parent
      */
     final UseItemCallback parent;
    /**
     * 定义整型常量 code
     */
    private final int code;
    /**
     * 定义 Response 类型只读变量 response
      */
     private final Response response;

    /**
     * 初始化 UseItemErrorRunnable
     * @param parent 父视图
     * @param code 参数
     * @param response 网络响应
     */
    UseItemErrorRunnable(UseItemCallback parent, int code, Response response) {
        this.parent = parent;
        this.code = code;
        this.response = response;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        AbstractItem.primaryButton.setClickable(true);
        // For -2209, players below task level 10 get guide type 5 with their level. The others get
        // the server message with the status appended; for example, message "x" gives "x-2209",
        // because the code here came from response.getStatus().
        if (code == -2209) {
            AbstractItem.giftDialog.closePopup();
            int level = TaskProvider.getInstance().task.level;
            if (level < 10) {
                ConsumerGuide.showGuideByType(5, level);
            } else {
                String message = new StringBuilder(String.valueOf(response.getMessage())).append(response.getStatus()).toString();
                MessageUtils.showToast(message, Toast.LENGTH_SHORT, 0);
            }
        } else if (code == -2001) {
            // -2001 closes the popup and returns without any message.
            AbstractItem.giftDialog.closePopup();
            return;
        } else {
            // Other codes show the server message followed by the code, in the same format as the
            // -2209 fallback.
            String message = new StringBuilder(String.valueOf(response.getMessage())).append(this.code).toString();
            MessageUtils.showToast(message, Toast.LENGTH_SHORT, 0);
        }
        // Runs on both the -2209 path and the other-code path.
        AbstractItem.giftDialog.closePopup();
    }
}
