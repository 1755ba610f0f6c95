/*
 * On the UI thread, clears the view's image, sets the prebuilt animation as background and starts
 * it.
 */
package com.belnedex.lib.gif;

/**
 * 设置Gif动画的任务类
 */
final class StartAnimationTask implements Runnable {
	final GifView view;

	StartAnimationTask(GifView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.setImageBitmap(null);
		view.setBackgroundDrawable(view.animation);
		view.animation.start();
	}
}
