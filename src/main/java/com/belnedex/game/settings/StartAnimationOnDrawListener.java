/*
 * One-shot pre-draw listener that starts an ImageView's animations when the view is about to draw.
 * Both the image drawable and the background are started if they are AnimationDrawable instances.
 */
package com.belnedex.game.settings;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

final class StartAnimationOnDrawListener implements ViewTreeObserver.OnPreDrawListener {

	StartAnimationOnDrawListener(ImageView imageView) {
		this.imageView = imageView;
	}
	
	@Override
	public final boolean onPreDraw() {
		Drawable drawable = imageView.getDrawable();
		Drawable background = imageView.getBackground();
		// A non-animated or missing drawable is skipped, and the same applies to the background
		// separately.
		if (drawable != null && drawable instanceof AnimationDrawable) {
			((AnimationDrawable) drawable).start();
		}
		if (background != null && background instanceof AnimationDrawable) {
			((AnimationDrawable) background).start();
		}
		// Removing itself means this runs on the first pre-draw pass only. Without it, start()
		// would be called before every frame.
		imageView.getViewTreeObserver().removeOnPreDrawListener(this);
		// Returning false cancels the current drawing pass, as the pre-draw listener contract
		// defines.
		return false;
	}

	private final ImageView imageView;

}
