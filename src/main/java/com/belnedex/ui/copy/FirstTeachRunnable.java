/*
 * Guide-step action that makes the first content layout visible and sends background-image clicks
 * to it through FirstTeachClickListener.
 */
package com.belnedex.ui.copy;

import android.view.View;

final class FirstTeachRunnable
	implements Runnable
{
	final MainCopyPanel2 panel;

	FirstTeachRunnable(MainCopyPanel2 screen)
	{
		panel = screen;
	}

	public final void run()
	{
		if(panel.contentLayouts[0].getVisibility() != View.VISIBLE)
			panel.contentLayouts[0].setVisibility(View.VISIBLE);
		panel.bgImage.setOnClickListener(new FirstTeachClickListener(this));
	}
}
