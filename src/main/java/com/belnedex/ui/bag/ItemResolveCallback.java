package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

/**
 * 定义类 ItemResolveCallback，处理背包分解回调逻辑
 */
final class ItemResolveCallback implements ResponseCallback {
    /**
     * 定义 BagPanel 类型只读变量 host
      */
     final BagPanel host;

    /**
     * 初始化 ItemResolveCallback
     * @param bagPanel 参数
     */
    ItemResolveCallback(BagPanel bagPanel) {
        this.host = bagPanel;
    }

    /**
     * 处理成功回调并更新界面
     * @param response 网络响应
     */
    @Override
    public final void onSuccess(Response response) {
        // The success work runs on the main thread in ResolveItemsRunnable.
        ContextUtil.postOnMainThread(new ResolveItemsRunnable(this, response));
    }

    /**
     * 处理网络错误回调
     * @param response 网络响应
     * @param throwable 异常
     */
    @Override
    public final void onFailure(Response response, Exception throwable) {
        // Without a response nothing is shown. Otherwise the toast is status then message: 500 and
        // "err" give "500err".
        if (response != null) {
            MessageUtils.showToast(new StringBuilder(String.valueOf(response.getStatus())).append(response.getMessage()).toString(), Toast.LENGTH_SHORT, 0);
        }
    }
}
