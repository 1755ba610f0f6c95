/*
 * Receives the question list. A non-null items list replaces the static questions, and
 * SetAdapterRunnable is posted to rebuild the adapter on the main thread; a null list leaves the
 * old list and adapter in place.
 */
package com.belnedex.ui.gmsupport;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.item.ItemList;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

//请求问题列表的回调
final class QuestListCallback implements ResponseCallback {

	final GmQuestionPanel outer;
	QuestListCallback(GmQuestionPanel gmQuestionPanel) {
		this.outer = gmQuestionPanel;
	}

	@Override
	public final void onSuccess(Response resp) {
		ItemList list = (ItemList) resp.getData();
		if (list.items != null) {
			GmQuestionPanel.questions = list.items;
			ContextUtil.postOnMainThread(new SetAdapterRunnable(this));
		}
	}

	@Override
	public final void onFailure(Response resp, Exception e) {
		// With no response object, as when only an exception is passed, no toast is shown;
		// otherwise the message and status are joined without a separator.
		if (resp != null) {
			MessageUtils.showToast(resp.getMessage() + resp.getStatus(),
					Toast.LENGTH_SHORT, 0);
		}

	}
}
