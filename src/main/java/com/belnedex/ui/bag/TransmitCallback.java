/*
 * Reply handler for the item-use request sent by ItemTransmitClickListener. On success it advances
 * job progress for the item on the current map, shows the reward picker, updates the item views
 * and refreshes. On failure it refreshes first, then shows a network-error toast when there is no
 * response. Otherwise it re-enables the primary button and passes the status to
 * TransmitErrorRunnable on the UI thread.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.MapController;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.uc.R;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.MessageUtils;

/**
 * 定义类 TransmitCallback，处理 AbstractItem 回调逻辑
 */
final class TransmitCallback extends NetErrorHandler {
    /**
     * 定义 ItemTransmitClickListener 类型只读变量 parent
      */
     final ItemTransmitClickListener parent;
    /**
     * 定义 ItemInfo 类型只读变量 data
      */
     private final ItemInfo data;

    /**
     * 初始化 TransmitCallback
     * @param parent 父视图
     * @param data 参数
     */
    TransmitCallback(ItemTransmitClickListener parent, ItemInfo data) {
        this.parent = parent;
        this.data = data;
    }

    /**
     * 处理成功回调并更新界面
     * @param response 网络响应
     */
    @Override
    public final void onSuccess(Response response) {
        // Job progress is keyed by the item's resId, a count of 1 and the id of the map currently
        // loaded.
        JobProgressUtil.advanceJobByGroup(data.resId, 1, MapController.getInstance().getMapInfo().id);
        // The reply's data must be an ItemUseData, or the cast throws.
        this.parent.item.showRewardPick((ItemUseData) response.getData(), 0);
        this.parent.item.updateOnUiThread(1);
        // refreshOnUi runs on both the success path and the failure path.
        parent.item.refreshOnUi();
    }

    /**
     * 处理网络错误回调
     * @param response 网络响应
     * @param throwable 异常
     */
    @Override
    public final void onFailure(Response response, Exception throwable) {
        parent.item.refreshOnUi();
        // A null response means no server reply, so only the generic network-error toast is shown.
        if (response == null) {
            MessageUtils.showToast(R.string.abstractitem_neterror);
            return;
        }
        if (response != null) {
            // The button is enabled here on the callback thread, and again in
            // TransmitErrorRunnable on the UI thread.
            AbstractItem.primaryButton.setClickable(true);
            int status = response.getStatus();
            GameActivity.instance.runOnUiThread(new TransmitErrorRunnable(this, status, response));
            return;
        }
    }
}
