/*
 * Ticks once per second for the cleanup cooldown: it subtracts one second from the panel's
 * remaining time, shows the rest as minutes and seconds, and reposts itself until the time reaches
 * zero.
 */
package com.belnedex.ui.arena;

import com.belnedex.ui.popup.TimeFormatUtils;

final class CountdownTask implements Runnable
{

	final ArenaPanel outer;

	CountdownTask(ArenaPanel arenapanel)
	{
		super();
		this.outer = arenapanel;
	}

	@Override
	public final void run()
	{
		outer.cleanupTimeLeft -= 1000L;
		if(outer.cleanupTimeLeft > 0L)
		{
			
			String s = TimeFormatUtils.formatMinutesSeconds(outer.cleanupTimeLeft);
			outer.cleanupTimeText.setText(s);
			outer.handler.postDelayed(this, 1000L);
		} else
		{
			// Reaching zero or below shows 00:00 and removes any pending repost; for example, 1500
			// ms left becomes 500, still above zero, so one more tick follows.
			outer.cleanupTimeText.setText("00:00");
			outer.handler.removeCallbacks(this);
		}
	}
}
