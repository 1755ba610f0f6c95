/*
 * Handles the reply to a question submission. Both outcomes show a toast and re-enable the submit
 * button on the main thread, and success also clears the form through ResetFormRunnable.
 */
package com.belnedex.ui.gmsupport;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

//提交问题的回调
final class SendQuestCallback implements ResponseCallback {

	final GmQuestionPanel outer;

	SendQuestCallback(GmQuestionPanel gmQuestionPanel) {
		this.outer = gmQuestionPanel;
	}

	@Override
	public final void onSuccess(Response resp) {
		MessageUtils.showToast(outer.context.getString(R.string.ts_send_sucess),
				Toast.LENGTH_SHORT, 0);
		ContextUtil.postOnMainThread(new ResetFormRunnable(this));
	}

	@Override
	public final void onFailure(Response resp, Exception e) {
		MessageUtils.showToast(outer.context.getString(R.string.ts_send_fail),
				Toast.LENGTH_SHORT, 0);
		ContextUtil.postOnMainThread(new EnableClickRunnable(this));
	}
}
