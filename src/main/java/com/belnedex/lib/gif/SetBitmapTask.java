/*
 * Runnable that GifView posts to the UI thread to set one bitmap on the view.
 */
package com.belnedex.lib.gif;

import android.graphics.Bitmap;

/**
 * 设置Gif图片的任务类
 */
final class SetBitmapTask implements Runnable {
	final GifView view;
	private final Bitmap bitmap;

	SetBitmapTask(GifView gifView, Bitmap bitmap) {
		this.view = gifView;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		view.setImageBitmap(bitmap);
	}
}
