/*
 * Close-button handler. Only when curTeach is -1 does it hide the detail page and call refresh,
 * which hides the frame.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.ui.guide.TeachConst;

final class StartCloseClickListener
	implements android.view.View.OnClickListener
{
	final MainCopyPanel2 panel;

	StartCloseClickListener(MainCopyPanel2 screen)
	{
		panel = screen;
	}

	public final void onClick(View view)
	{
		if(TeachConst.curTeach == -1)
		{
			panel.detailPanel.hide();
			panel.refresh();
		}
	}
}
