/*
 * Applies one progress report to MenuActivity's progress bar, status text and flow layout. It must
 * run on the UI thread, which ProgressCallbackAdapter arranges through runOnUiThread.
 */
package com.app.activity;

import android.view.View;

import com.belnedex.uc.R;

final class ProgressUpdateRunnable implements Runnable {
	/**
	 * Values are stored at construction time, so the UI thread applies exactly the numbers from
	 * that report.
	 */
	private final long max;
	private final long progress;
	private final String text;
	public final void run() {
		// The maximum is reset only when it differs; both longs are narrowed to int for the
		// ProgressBar.
		if (listener.activity.progressBar.getMax() != max)
		{
				listener.activity.progressBar.setMax((int) max);
		}
		listener.activity.progressBar.setProgress((int) progress);
		listener.activity.statusText.setText(text);
		// The flow layout is shown when the text contains the ts_releasing string and the layout
		// is not yet visible; in every other case the else branch sets it INVISIBLE unless it
		// already is.
		if (text.contains(listener.activity.getString(R.string.ts_releasing))
				&& listener.activity.flowLayout.getVisibility() != View.VISIBLE) {
			listener.activity.flowLayout.setVisibility(View.VISIBLE);
		}else 
			if (listener.activity.flowLayout.getVisibility() != View.INVISIBLE) {
			listener.activity.flowLayout
					.setVisibility(View.INVISIBLE);
		}
	}
	ProgressUpdateRunnable(ProgressCallbackAdapter listener, long max, long progress, String text) {
		super();
		this.listener = listener;
		this.max = max;
		this.progress = progress;
		this.text = text;
	}
	final ProgressCallbackAdapter listener;
}
