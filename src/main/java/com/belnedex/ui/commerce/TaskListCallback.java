/*
 * Receives the commerce task list. It stores the ProgressInfo reply as currentCaravan, its entries
 * as teams and its extras as runningTeams, then hands the UI update to TaskListUiTask on the
 * activity's UI thread.
 */
package com.belnedex.ui.commerce;

import android.app.Activity;

import com.belnedex.game.config.chapter.ProgressInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class TaskListCallback extends NetErrorHandler {

	final CommerceView dialog;
	
	TaskListCallback(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onSuccess(Response response) {
		// All three fields are assigned before runOnUiThread is called, so TaskListUiTask finds
		// them already set.
		this.dialog.currentCaravan = (ProgressInfo) response.getData();
		this.dialog.teams = this.dialog.currentCaravan.entries;
		this.dialog.runningTeams = this.dialog.currentCaravan.extras;
		((Activity) this.dialog.context).runOnUiThread(new TaskListUiTask(this));
	}
}
