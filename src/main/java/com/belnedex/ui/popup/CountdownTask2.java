/*
 * Ticks once a second for a CountdownView, taking 1000 ms off the shared GameState.roleTimestamp
 * and queuing action 12 with argument 2 once the countdown reaches zero.
 */
package com.belnedex.ui.popup;

import com.belnedex.game.base.GameState;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.utils.ContextUtil;

final class CountdownTask2 implements Runnable
{
    CountdownTask2(CountdownView countdownview)
    { 
        owner = countdownview;
       
    }
    
	final CountdownView owner;
    
    public final void run()
    {
    	CountdownView dv = this.owner;
		GameState.roleTimestamp -= 1000L;
		long l = GameState.roleTimestamp;
		if (TaskProvider.getInstance().task.level >= 15 && GameState.hasPendingReward(12) && GameState.roleIndexS != 1
				&& l <= 0L && !dv.rewarded) {
			ActionQueue.addAction(12, 2);
			ActionQueue.flush();
			// Guards against queuing again on later ticks, since the task reschedules itself
			// regardless.
			dv.rewarded = true;
		}
        ContextUtil.scheduleDelayed(this, 1000L);
    }
}
