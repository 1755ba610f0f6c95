/*
 * Plays a click sound, then marks the panel for update and the controller as in progress before
 * starting the sweep. The in-progress flag makes SweepClickListener ignore further clicks.
 */
package com.belnedex.ui.copy;

import com.belnedex.base.audio.UiSounds;

final class SweepRunnable
	implements Runnable
{
	final SweepClickListener parent;

	SweepRunnable(SweepClickListener sweepclicklistener)
	{
		parent = sweepclicklistener;
	}

	public final void run()
	{
		UiSounds.getInstance().playClick();
		parent.panel.pendingUpdate = true;
		parent.panel.levelHelper.inProgress = true;
		parent.panel.levelHelper.startSweep(parent.panel.copyLevel, parent.panel.copyInfo.costPower, parent.panel.copyState.mode, parent.panel.host.power);
	}
}
