/*
 * Handles the reply to a question deletion. On success it shows a toast, posts UncheckRunnable to
 * clear the select-all box on the main thread, and re-requests the feedback list using GameState's
 * cached values. On failure it only shows a toast.
 */
package com.belnedex.ui.gmsupport;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameState;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

//删除问题的回调
final class DeleteQuestCallback implements ResponseCallback {

	final GmQuestionPanel outer;
	DeleteQuestCallback(GmQuestionPanel gmQuestionPanel) {
		this.outer = gmQuestionPanel;
	}
	@Override
	public final void onSuccess(Response resp) {
		MessageUtils.showToast(outer.context.getString(R.string.ts_delect_sucess),
				Toast.LENGTH_SHORT, 0);
		ContextUtil.postOnMainThread(new UncheckRunnable(this));
		outer.myQuestionsRequest.sendFeedbackList(GameState.cachedIdA,
				GameState.cachedNameB);
	}

	@Override
	public final void onFailure(Response resp, Exception e) {
		MessageUtils.showToast(outer.context.getString(R.string.ts_delect_fail),
				Toast.LENGTH_SHORT, 0);
	}
}
