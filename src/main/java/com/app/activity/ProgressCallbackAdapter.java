/*
 * Passes each progress report to MenuActivity's UI thread inside a ProgressUpdateRunnable, with
 * total as the bar maximum and current as its progress.
 */
package com.app.activity;

import com.belnedex.game.data.ProgressCallback;

final class ProgressCallbackAdapter implements ProgressCallback {
	@Override
	public final void onProgress(long current, long total, String text) {
		this.activity.runOnUiThread(new ProgressUpdateRunnable(this, total, current, text));		
	}
	ProgressCallbackAdapter(MenuActivity activity) {
		super();
		this.activity = activity;
	}
	final MenuActivity activity;
	
}
