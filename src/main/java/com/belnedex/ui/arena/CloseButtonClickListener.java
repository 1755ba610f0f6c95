package com.belnedex.ui.arena;

import android.view.View;

/**
 * Closes the panel's dialog on click.
 */
final class CloseButtonClickListener implements android.view.View.OnClickListener
{

	final ArenaPanel owner;

	CloseButtonClickListener(ArenaPanel arenapanel)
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
