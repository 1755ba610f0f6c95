/*
 * Runs one statistics report off the calling thread: the activity, result value and statistic
 * number given at construction go to StatisticsManager.collectAndReport.
 */
package com.talletec.loginpayweb.external;

import android.app.Activity;

import com.talletec.loginpayweb.request.StatisticsManager;

final class ReportTask implements Runnable {

	private AppConnect mAppConnect;
	private Activity context;
	private String result;
	private String statNum;

	ReportTask(AppConnect appConnect, Activity context, String result,
			String statNum) {
		this.context = context;
		this.result = result;
		this.statNum = statNum;
	}

	@Override
	final public void run() {
		new StatisticsManager().collectAndReport(context, result, statNum);
	}
}
