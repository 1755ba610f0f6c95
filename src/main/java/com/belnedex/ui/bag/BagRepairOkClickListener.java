/*
 * Confirm button of the repair popup. It sends the prepared status request with GameState's two
 * cached values and then closes the popup.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.game.StatusRequest;
import com.game.view.NoticePopup;

/*
 * 装备修复确认弹窗中点击“确认”按钮后的处理。触发服务器修复请求，并关闭弹窗界面。
 */
final class BagRepairOkClickListener implements View.OnClickListener {
	final BagRepairPopupTask owner;
	private final StatusRequest request;
	private final NoticePopup dialog;

	BagRepairOkClickListener(BagRepairPopupTask task, StatusRequest statusRequest, NoticePopup popup) {
		this.owner = task;
		this.request = statusRequest;
		this.dialog = popup;
	}

	@Override
	public final void onClick(View view) {
		// The request is sent before the popup is dismissed, and its reply goes to the callback
		// given when the request was built.
		this.request.requestStatus(GameState.cachedIdA, GameState.cachedNameB);
		this.dialog.dismissIfShowing();
	}
}
