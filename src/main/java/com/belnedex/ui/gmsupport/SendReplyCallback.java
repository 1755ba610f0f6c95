/*
 * After a reply is sent, shows a success toast, asks ReplyPanel to reload the thread, and posts
 * ShowListTask to the main thread to swap the form back for the list. Any failure shows only a
 * failure toast.
 */
package com.belnedex.ui.gmsupport;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class SendReplyCallback implements ResponseCallback
{
	final ReplyPanel owner;

	SendReplyCallback(ReplyPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response)
	{
		MessageUtils.showToast(owner.context.getString(R.string.ts_send_sucess), Toast.LENGTH_SHORT, 0);

		owner.loadDetail();

		ContextUtil.postOnMainThread(new ShowListTask(this));
	}

	@Override
	public final void onFailure(Response response, Exception exception)
	{
		MessageUtils.showToast(owner.context.getString(R.string.ts_send_fail), Toast.LENGTH_SHORT, 0);
	}
}
