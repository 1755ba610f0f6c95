/*
 * Handles the server reply to the repair request. On success it refreshes status data only when
 * the response status is not negative, then always requests player and task data and shows the
 * repair-success toast.
 */
package com.belnedex.ui.bag;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

/*
 * 监听服务器对装备修理请求的响应。返回后刷新玩家状态、玩家信息、任务数据，并显示成功的提示信息。
 */
final class BagRepairCallback implements ResponseCallback {
	final BagRepairPopupTask owner;

	BagRepairCallback(BagRepairPopupTask task) {
		this.owner = task;
	}

	@Override
	public final void onFailure(Response response, Exception error) {
	}

	@Override
	public final void onSuccess(Response response) {
		// For example, status 0 refreshes status data, while status -1 skips it but still
		// refreshes player and task data.
		if (response.getStatus() >= 0) {
			StatusProvider.getInstance().requestStatus();
		}

		PlayerProvider.getInstance().requestPlayer();
		TaskProvider.getInstance().requestTask();
		MessageUtils.showToast(R.string.abstractitem_bag_repairsuccess);
	}
}
