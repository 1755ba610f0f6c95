/*
 * Runnable that calls refresh on the ChoiseRoleActivity it was built with.
 */
package com.app.activity;

final class ChoiseRoleRunnable implements Runnable {
	
	ChoiseRoleRunnable(ChoiseRoleActivity activity) {
		super();
		this.activity = activity;
	}
	public final void run() {
		this.activity.refresh();
	}
	final ChoiseRoleActivity activity;
}
