/*
 * Runnable that creates a StatisticsManager and passes it the stored activity, statistic key and
 * value through collectAndReport, so reporting runs on whichever thread executes it.
 */
package com.talletec.loginpayweb.activity;

import android.app.Activity;

import com.talletec.loginpayweb.request.StatisticsManager;

final class StatisticsTask implements Runnable
{
	private AccountActivity owner;
	// 应用主程序上下文环境
	private Activity activity;
	// 统计类型
	private String key;
	private String value;

	StatisticsTask(AccountActivity accountActivity, Activity activity,
			String key, String value) {
		this.activity = activity;
		this.key = key;
		this.value = value;
	}

	@Override
	public final void run() {
		StatisticsManager s = new StatisticsManager();
		s.collectAndReport(activity, key, value);
	}
}
