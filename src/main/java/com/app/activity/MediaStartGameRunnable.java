/*
 * Clears the MediaActivity's views through its static clearViews, then starts GameActivity from
 * it; the media activity itself is not finished here.
 */
package com.app.activity;

import android.content.Intent;

import com.belnedex.game.base.GameActivity;

final class MediaStartGameRunnable implements Runnable {
	public final void run() {
		MediaActivity.clearViews(activity);
		Intent intent = new Intent(activity, GameActivity.class);
		activity.startActivity(intent);
	}
	MediaStartGameRunnable(MediaActivity activity) {
		super();
		this.activity = activity;
	}
	final MediaActivity activity;
}
