/*
 * Starts tracing a progress reward only while its flag is below its count. A null task, or one
 * with flag at or above count, does nothing. For example, flag 2 with count 5 traces, and flag 5
 * with count 5 does not.
 */
package com.belnedex.ui.gift;

import android.view.View;

import com.belnedex.game.progress.ProgressReward;
import com.belnedex.ui.mission.TraceDispatcher;

final class TaskClickListener implements View.OnClickListener {

	final GiftDailyAdapter owner;
	ProgressReward task;
	
	public TaskClickListener(GiftDailyAdapter owner,ProgressReward task) {
		this.owner = owner;
		this.task = task;
	}
	
	@Override
	public void onClick(View view) {
		if (task != null && task.flag < task.count) {
			TraceDispatcher.startTrace(task);
		}
	}

}
