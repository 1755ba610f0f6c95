/*
 * Retry action for MenuRequestCallback's server-error dialog; it calls reportDeviceInfo on the
 * MenuActivity's versionChecker.
 */
package com.app.activity;

final class RetryRunnable implements Runnable {
	public final void run() { this.listener.activity.versionChecker.reportDeviceInfo();
	}
	RetryRunnable(MenuRequestCallback listener) {
		super();
		this.listener = listener;
	}
	final MenuRequestCallback listener;
}
