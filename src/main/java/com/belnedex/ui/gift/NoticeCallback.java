/*
 * Handles the NoticeReq reply. On success it posts ShowNoticeRunnable to the main thread, which
 * opens the system notice. On failure it shows a short toast with the server's message and status,
 * or a generic error string when there is no response.
 */
package com.belnedex.ui.gift;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class NoticeCallback implements ResponseCallback {

	final GiftView owner;

	// 构造函数
	NoticeCallback(GiftView owner) {
		this.owner = owner;
	}

	@Override
	final public void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new ShowNoticeRunnable(this));
	}

	@Override
	final public void onFailure(Response response, Exception e) {
		// A null response means no server reply arrived, so only the generic string can be shown.
		if (response != null) {
			MessageUtils.showToast(response.getMessage() + response.getStatus(),
					Toast.LENGTH_SHORT, 0);
		} else {
			MessageUtils.showToast(GiftView.context.getResources().getString(
					R.string.nofind_error), Toast.LENGTH_SHORT, 0);
		}
	}

}
