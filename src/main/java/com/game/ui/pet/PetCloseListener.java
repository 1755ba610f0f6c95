/*
 * Closes the guide overlay of a PetDialog. It hides the panel and clears TouchGuard's active view
 * and panelOpen, so normal touch handling returns. It then requests a fresh item list, ends the
 * current teach step and dismisses the dialog.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.ui.guide.TeachConst;
import com.game.view.TouchGuard;

final class PetCloseListener implements View.OnClickListener
{
	final PetDialog outer;

	PetCloseListener(PetDialog outer)
	{
		this.outer = outer;
	}

	@Override
	public final void onClick(final View view)
	{
		synchronized (this)
		{
			outer.panelLayout.setVisibility(View.GONE);
			TouchGuard.setActiveView(null);
			PetDialog.panelOpen = false;
			PetDialog.getInstance().refreshList();
			TeachConst.curTeach = -1;
			GameActivity.instance.hideTeach();
			outer.dismissDialog();
		}
	}
}
