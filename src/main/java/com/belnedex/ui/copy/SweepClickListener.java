/*
 * On click, posts a SweepRunnable to the main thread, unless the panel's sweep controller already
 * reports a sweep in progress.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.utils.ContextUtil;

final class SweepClickListener
	implements android.view.View.OnClickListener
{
	final MainCopyPanel panel;

	SweepClickListener(MainCopyPanel maincopypanel)
	{
		panel = maincopypanel;
	}

	public final void onClick(View view)
	{
		if(!panel.levelHelper.inProgress)
			ContextUtil.postOnMainThread(new SweepRunnable(this));
	}
}
