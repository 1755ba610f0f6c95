/*
 * Main-thread step after a reply is sent: it shows the thread list layout and hides the input
 * form, the reverse of ToggleViewListener.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;

final class ShowListTask implements Runnable
{
	final SendReplyCallback callback;

	ShowListTask(SendReplyCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		callback.owner.listLayout.setVisibility(View.VISIBLE);

		callback.owner.formLayout.setVisibility(View.GONE);
	}
}
