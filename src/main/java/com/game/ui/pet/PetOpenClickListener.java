/*
 * Close-button handler for PetDialog that dismisses the dialog only while the guide panel is not
 * open.
 */
package com.game.ui.pet;

import android.view.View;

final class PetOpenClickListener implements View.OnClickListener
{
	final PetDialog outer;

	PetOpenClickListener(PetDialog outer)
	{
		this.outer = outer;
	}

	@Override
	public final void onClick(final View view)
	{
		if (!PetDialog.panelOpen)
		{
			outer.dismissDialog();
		}
	}
}
