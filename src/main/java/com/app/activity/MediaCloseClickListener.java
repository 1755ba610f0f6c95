/*
 * Click listener that finishes the MediaActivity it was built with, closing the media screen on
 * tap.
 */
package com.app.activity;

import android.view.View;

final class MediaCloseClickListener implements View.OnClickListener {
	public final void onClick(View view) {
		activity.finish();
	}
	MediaCloseClickListener(MediaActivity activity) {
		super();
		this.activity = activity;
	}
	final MediaActivity activity;
}
