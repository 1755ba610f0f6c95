/*
 * Refreshes an open ChoiseRoleActivity on the UI thread. RoleListCallback creates this runnable
 * only after checking that the activity is one, so the cast holds.
 */
package com.belnedex.utils;

import android.app.Activity;

import com.app.activity.ChoiseRoleActivity;

final class ShowChoiceRunnable implements Runnable {
	private final Activity activity;
	final RoleListCallback owner;

	ShowChoiceRunnable(RoleListCallback owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		((ChoiseRoleActivity) activity).refresh();
	}
}
