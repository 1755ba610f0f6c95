/*
 * Back button of the reply panel. It hides the shared reply popup, reopens the parent question
 * panel if there is one (open shows that panel on its list tab), and then requests garbage
 * collection.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;

final class ReplyBackClickListener implements View.OnClickListener
{
	final ReplyPanel panel;

	ReplyBackClickListener(ReplyPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		ReplyPanel.screen.requestHide();

		if (panel.parent != null) panel.parent.open();

		System.gc();
	}
}
