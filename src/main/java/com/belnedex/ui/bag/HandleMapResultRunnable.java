package com.belnedex.ui.bag;

import com.belnedex.game.base.GameState;
import com.belnedex.net.Response;

import java.util.Map;

/**
 * 定义类 HandleMapResultRunnable，处理 Map 结果逻辑
 */
final class HandleMapResultRunnable implements Runnable {
    /**
     * 定义 MapResultCallback 类型只读变量 parent
      */
     final MapResultCallback parent;
    /**
     * 定义 Response 类型只读变量 response
      */
     private final Response response;

    /**
     * 初始化 HandleMapResultRunnable
     * @param parent 父视图
     * @param response 网络响应
     */
    HandleMapResultRunnable(MapResultCallback parent, Response response) {
        this.parent = parent;
        this.response = response;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Nothing happens when key "B" is absent or equals GameState.cachedIdA. Any other value
        // must be an Integer and updates the teach buttons.
        if (((Map) response.getData()).get("B") == null || ((Integer) ((Map) this.response.getData()).get("B")).intValue() == GameState.cachedIdA) {
            return;
        }
        BagPanel.resetEquipTeach(((Integer) ((Map) this.response.getData()).get("B")).intValue());
    }
}
