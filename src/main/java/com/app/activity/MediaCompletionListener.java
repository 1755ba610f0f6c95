/*
 * Finishes the MediaActivity once its MediaPlayer reports that playback has completed, so the
 * screen closes when the media ends.
 */
package com.app.activity;

import android.media.MediaPlayer;

final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
	public final void onCompletion(MediaPlayer mp) {
		activity.finish();
	}
	
	MediaCompletionListener(MediaActivity activity) {
		super();
		this.activity = activity;
	}

	final MediaActivity activity;

}
