/*
 * On click, posts a WipeDialogRunnable to the main thread, which builds and shows the wipe count
 * popup.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.utils.ContextUtil;

final class WipeDialogClickListener
	implements android.view.View.OnClickListener
{
	final MainCopyPanel panel;

	WipeDialogClickListener(MainCopyPanel maincopypanel)
	{
		panel = maincopypanel;
	}

	public final void onClick(View view)
	{
		ContextUtil.postOnMainThread(new WipeDialogRunnable(this));
	}
}
