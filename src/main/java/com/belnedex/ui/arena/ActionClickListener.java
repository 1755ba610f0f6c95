/*
 * Click handler that closes the owning arena panel's dialog whenever the attached view is clicked.
 */
package com.belnedex.ui.arena;

import android.view.View;

final class ActionClickListener implements android.view.View.OnClickListener
{

	final ArenaPanel owner;

	ActionClickListener(ArenaPanel arenapanel)
	{
		super();
		this.owner = arenapanel;
	}

	@Override
	public final void onClick(View view)
	{
		owner.dismissDialog();
	}
}
