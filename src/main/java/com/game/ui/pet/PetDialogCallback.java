/*
 * When the popup fires its event and an adapter exists, clears PetGetAdapter's static timerRunning
 * flag and stops the adapter's countdown.
 */
package com.game.ui.pet;

import com.belnedex.ui.base.EventListener;

final class PetDialogCallback implements EventListener
{
	final PetDialog outer;

	PetDialogCallback(PetDialog outer)
	{
		this.outer = outer;
	}

	@Override
	public final void onEvent()
	{
		if (outer.adapter != null)
		{
			PetGetAdapter.timerRunning = false;
			outer.adapter.stopCountdown();
		}
	}
}
