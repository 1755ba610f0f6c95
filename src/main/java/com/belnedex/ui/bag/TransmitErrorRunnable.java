/*
 * UI-thread handler for a failed transmit request. It re-enables the primary button, picks a
 * reaction from the status code and closes the fete dialog. Only the -2001 path returns early.
 */
package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.MessageUtils;

/**
 * 定义类 TransmitErrorRunnable，处理请求错误逻辑
 */
final class TransmitErrorRunnable implements Runnable {
    /**
     * 定义 TransmitCallback 类型只读变量 parent
      */
     final TransmitCallback parent;
    /**
     * 定义整型常量 code
     */
    private final int code;
    /**
     * 定义 Response 类型只读变量 response
      */
     private final Response response;

    /**
     * 初始化 TransmitErrorRunnable
     * @param parent 父视图
     * @param code 参数
     * @param response 网络响应
     */
    TransmitErrorRunnable(TransmitCallback parent, int code, Response response) {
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
        // For -2209, players below task level 10 get guide type 5 with their level and the rest
        // get a fixed toast. For example, level 7 shows the guide and level 12 shows the toast.
        if (code == -2209) {
            AbstractItem.feteDialog.dismiss();
            int level = TaskProvider.getInstance().task.level;
            if (level < 10) {
                ConsumerGuide.showGuideByType(5, level);
            } else {
                MessageUtils.showToast(R.string.abstractitem_petbar_error);
            }
        } else if (code == -2001) {
            AbstractItem.feteDialog.dismiss();
            return;
        } else {
            // Other codes show the server message with the code appended; for example, message
            // "fail" and code -5 give "fail-5".
            String message = new StringBuilder(String.valueOf(response.getMessage())).append(code).toString();
            MessageUtils.showToast(message, Toast.LENGTH_SHORT, 0);
        }
        AbstractItem.feteDialog.dismiss();
    }
}
