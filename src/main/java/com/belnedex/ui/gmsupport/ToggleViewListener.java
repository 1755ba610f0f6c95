/*
 * Swaps the reply panel from the thread list to the reply form by hiding listLayout and showing
 * formLayout.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;

final class ToggleViewListener implements View.OnClickListener
{
	final ReplyPanel panel;

	ToggleViewListener(ReplyPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		panel.listLayout.setVisibility(View.GONE);

		panel.formLayout.setVisibility(View.VISIBLE);
	}
}
