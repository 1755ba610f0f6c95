/*
 * Handles the reply-thread response for ReplyPanel. On success it stores the Feedback's records as
 * the panel's replies and posts SetAdapterTask to the main thread to show them; a missing Feedback
 * or record list returns with no change. On failure it shows the response message and status, or
 * nothing when the response is null.
 */
package com.belnedex.ui.gmsupport;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.feedback.Feedback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class LoadListCallback implements ResponseCallback
{
	final ReplyPanel owner;

	LoadListCallback(ReplyPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response)
	{
		Feedback feedback = (Feedback) response.getData();

		if (feedback == null || feedback.records == null) return;

		owner.replies = feedback.records;

		int i = 0;

		while (i < owner.replies.size())
		{
			i++;
		}

		ContextUtil.postOnMainThread(new SetAdapterTask(this));
	}

	@Override
	public final void onFailure(Response response, Exception exception)
	{
		if (response != null) MessageUtils.showToast(response.getMessage() + response.getStatus(), Toast.LENGTH_SHORT, 0);
	}
}
