/*
 * Any click calls the static DailyScheduleDialog.refreshIfReady, whichever view was clicked.
 */
package com.belnedex.ui.gift;

import android.view.View;

final class ResetClickListener implements View.OnClickListener
{
	final DailyScheduleDialog owner;

	ResetClickListener(DailyScheduleDialog dailyScheduleDialog) {
		owner = dailyScheduleDialog;
	}

	@Override
	public void onClick(View v) {
		DailyScheduleDialog.refreshIfReady();
	}
}
