/*
 * Set on the background image by FirstTeachRunnable, it passes each click on to the first content
 * layout through performClick.
 */
package com.belnedex.ui.copy;

import android.view.View;

final class FirstTeachClickListener
	implements android.view.View.OnClickListener
{
	final FirstTeachRunnable parent;

	FirstTeachClickListener(FirstTeachRunnable firstteachrunnable)
	{
		parent = firstteachrunnable;
	}

	public final void onClick(View view)
	{
		parent.panel.contentLayouts[0].performClick();
	}
}
