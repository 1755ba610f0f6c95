/*
 * Event listener that, when fired, runs ReplyPanel.cleanup, which hides the shared reply popup and
 * clears ReplyPanel.instance.
 */
package com.belnedex.ui.gmsupport;

import com.belnedex.ui.base.EventListener;

final class DismissCallbackListener implements EventListener
{
	final ReplyPanel panel;

	DismissCallbackListener(ReplyPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onEvent()
	{
		ReplyPanel.cleanup();
	}
}
