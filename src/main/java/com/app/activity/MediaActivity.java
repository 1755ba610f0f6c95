/*
 * Full-screen screen for the intro video. onCreate registers the activity, wires the close button
 * and the completion and error listeners to finish, and starts start.mp4 under the resource root.
 * finish unregisters the activity and posts MediaStartGameRunnable to the main thread, so it runs
 * after finish returns.
 */
package com.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.belnedex.game.data.PathConfig;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.game.view.FullScreenVideoView;

/**
 * Plays the intro video after a new role; close, the end of the video or an error finish it, and
 * finishing opens the game.
 */
public class MediaActivity extends Activity {
	RelativeLayout rootLayout;
	FullScreenVideoView videoView;

	/**
	 * Valid only after onCreate, because both views are null before then. Playback stops before
	 * the views are detached, and then a garbage collection is requested.
	 */
	static void clearViews(MediaActivity activity) {
		activity.videoView.stopPlayback();
		activity.rootLayout.setBackgroundDrawable(null);
		activity.rootLayout.removeAllViews();
		System.gc();
	}

	@Override
	public void finish() {
		super.finish();
		// Runs on a later turn of the main thread, after super.finish has marked the activity
		// finishing.
		ContextUtil.postOnMainThread(new MediaStartGameRunnable(this));
		ContextUtil.getInstance().unregisterActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextUtil.getInstance().registerActivity(this);
		// Turns off the transition animation for this screen.
		overridePendingTransition(0, 0);
		setContentView(R.layout.medialayout);
		rootLayout = (RelativeLayout) findViewById(R.id.media_layout);
		videoView = (FullScreenVideoView) findViewById(R.id.media_video);
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseClickListener(this));
		videoView.setOnCompletionListener(new MediaCompletionListener(this));
		videoView.setOnErrorListener(new MediaErrorListener(this));
		videoView.setVideoPath(PathConfig.resRoot + "start.mp4");
		// A wrong path or an unplayable file reaches MediaErrorListener, which also leads to
		// finish.
		videoView.start();
	}
}
