/*
 * Network callback that stores a map reply on the bag panel and then posts HandleMapResultRunnable
 * to the main thread. A failure leaves selectedMap unchanged and shows nothing.
 */
package com.belnedex.ui.bag;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.Map;

/**
 * 定义类 MapResultCallback，处理背包回调逻辑
 */
final class MapResultCallback implements ResponseCallback {
    /**
     * 定义 BagPanel 类型只读变量 host
      */
     final BagPanel host;

    /**
     * 初始化 MapResultCallback
     * @param bagPanel 参数
     */
    MapResultCallback(BagPanel bagPanel) {
        this.host = bagPanel;
    }

    /**
     * 处理成功回调并更新界面
     * @param response 网络响应
     */
    @Override
    public final void onSuccess(Response response) {
        // selectedMap is assigned on the callback's own thread, before the main-thread work is
        // queued.
        this.host.selectedMap = (Map) response.getData();
        ContextUtil.postOnMainThread(new HandleMapResultRunnable(this, response));
    }

    /**
     * Failures are ignored, so the last successful map stays in selectedMap.
     */
    @Override
    public final void onFailure(Response response, Exception throwable) {
    }
}
