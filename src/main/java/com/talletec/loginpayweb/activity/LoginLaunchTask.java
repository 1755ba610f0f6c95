/*
 * Builds a StatisticsManager and calls collectAndReport with the activity, appId and appKey given
 * at construction; the thread that runs this Runnable decides where that work happens.
 */
package com.talletec.loginpayweb.activity;

import android.app.Activity;

import com.talletec.loginpayweb.request.StatisticsManager;

final class LoginLaunchTask implements Runnable {
	private LoginActivity loginActivity;
	private Activity activity;
	private String appId;
	private String appKey;
	
	LoginLaunchTask(LoginActivity parent, Activity anActivity, String appId, String appKey) {
		this.activity = anActivity;
		this.appId = appId;
		this.appKey = appKey;
	}
	
	public void run() {
		new StatisticsManager().collectAndReport(activity, appId, appKey);
	}
}
