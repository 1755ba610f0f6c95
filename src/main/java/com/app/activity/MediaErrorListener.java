/*
 * Finishes the MediaActivity on any MediaPlayer error; returning true marks the error as handled,
 * so MediaPlayer does not go on to call the completion listener.
 */
package com.app.activity;

import android.media.MediaPlayer;

final class MediaErrorListener implements MediaPlayer.OnErrorListener {
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		activity.finish();
		return true;
	}
	MediaErrorListener(MediaActivity activity) {
		super();
		this.activity = activity;
	}
	final MediaActivity activity;
}
