/*
 * Runs on the main thread after the block list arrives. It wraps the page's stationRequest data in
 * a ReportAdapter, sets that adapter on stationListView and switches the page to phase 3.
 */
package com.belnedex.ui.activity;

final class ActivityListUpdater implements Runnable {
	ActivityListUpdater(ActivityListCallback activityListCallback) {
		outer=activityListCallback;
	}
	final ActivityListCallback outer;
	@Override
	public final void run() {
		 ReportAdapter adapter = new ReportAdapter(outer.activity.context,outer.activity.stationRequest);
		 outer.activity.stationListView.setAdapter(adapter);
		 outer.activity.showPhase(3);
	}
	

}
