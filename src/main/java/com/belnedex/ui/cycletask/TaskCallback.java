/*
 * Handles the WeeklyProgress reply to taskRequest. It asks the map, task, status and item
 * providers to reload their data. It then copies the schedule state, cost, current star and weekly
 * max star into the owner's state, count, progress and rank fields. Last, it runs
 * CycleRewardRunnable on the UI thread with the same progress object.
 */
package com.belnedex.ui.cycletask;

import android.app.Activity;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.quest.WeeklyProgress;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class TaskCallback extends NetErrorHandler {

	final CycleTaskView owner;

	TaskCallback(CycleTaskView owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onSuccess(Response response) {
		WeeklyProgress weeklyProgress = (WeeklyProgress) response
				.getData();
		MapProvider.getInstance().requestMap();
		TaskProvider.getInstance().requestTask();
		StatusProvider.getInstance().requestStatus();
		ItemProvider.getInstance().requestItems();
		// These fields are written before the UI runnable is queued, so that runnable and later
		// clicks such as ShowRewardListener see the new values. count holds the cost that toast
		// displays.
		this.owner.state = weeklyProgress.schedule.state;
		this.owner.count = weeklyProgress.cost;
		this.owner.progress = weeklyProgress.schedule.currentStar;
		this.owner.rank = weeklyProgress.weekMaxStar;
		((Activity) this.owner.context)
				.runOnUiThread(new CycleRewardRunnable(this, weeklyProgress));
	}
}
