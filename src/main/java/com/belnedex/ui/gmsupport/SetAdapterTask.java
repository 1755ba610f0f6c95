/*
 * Runs on the main thread after the thread loads: it builds a new ReplyListAdapter over the
 * panel's replies and attaches it to the reply list.
 */
package com.belnedex.ui.gmsupport;

final class SetAdapterTask implements Runnable
{
	final LoadListCallback callback;

	SetAdapterTask(LoadListCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		ReplyListAdapter adapter = new ReplyListAdapter(callback.owner.context, callback.owner.replies);

		callback.owner.replyList.setAdapter(adapter);

		callback.owner.replyList.setSelection(callback.owner.replyList.getBottom());
	}
}
