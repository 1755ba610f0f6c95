/*
 * Runnable that finds a notice's view by viewTag under ActionQueue.rootView. It starts that view's
 * background animation if it has one, then shows the view's 89757 child and starts its animation
 * as well.
 */
package com.belnedex.game.settings;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.belnedex.utils.LogUtil;

final class ShowNoticeAnimationTask implements Runnable {
	@Override
	public final void run() {
		View viw = ActionQueue.rootView
				.findViewWithTag(notice.viewTag);
		Drawable drawable = viw.getBackground();
		// A plain background is skipped; an animated one has its frame count logged at error level
		// under "StoneLog" before starting.
		if (drawable instanceof AnimationDrawable) {
			AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
			LogUtil.error("StoneLog",
					"getNumberOfFrames" + animationDrawable.getNumberOfFrames());
			animationDrawable.start();
		}
		// Unlike the check above, the 89757 background is cast without a check, so it must be an
		// AnimationDrawable.
		View imageView = viw.findViewWithTag(89757);
		imageView.setVisibility(View.VISIBLE);
		((AnimationDrawable) imageView.getBackground()).start();
	}

	private final ActivityNotice notice;

	ShowNoticeAnimationTask(ActivityNotice notice) {
		this.notice = notice;
	}

}
