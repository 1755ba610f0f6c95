/*
 * Slides a view horizontally, with an accelerate-decelerate TranslateAnimation, between its
 * laid-out place and the right edge of a 480-pixel-wide area.
 */
package com.belnedex.utils;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public final class SlideAnimator {
	/**
	 * 从右边划入
	 */
	public static void slideInFromRight(View targetview, long animtime) {
		long _animtime = animtime;
		// A zero or negative duration falls back to 150 ms.
		if (animtime < 1) {
			_animtime = 150L;// 默认动画时间
		}
		// The start offset puts the view's left edge at x = 480: width 100 and right 400 give 100
		// + 80 = 180, and the left edge 300 plus 180 is 480. The slide ends 20 px left of the
		// laid-out spot, and the view jumps back there when the animation finishes.
		TranslateAnimation transform=new TranslateAnimation(targetview.getWidth()+(480-(targetview.getRight())), -20, 0, 0);
		transform.setDuration(_animtime);
		transform.setInterpolator(new AccelerateDecelerateInterpolator());
		targetview.startAnimation(transform);
	    targetview.setVisibility(View.VISIBLE);
	}

	/**
	 * 向右划出
	 */
	public static void slideOutToRight(View targetview, long animtime) {
		long _animtime = animtime;
		if (animtime < 1) {
			_animtime = 150L;
		}
		TranslateAnimation transform=new TranslateAnimation(0, targetview.getWidth()+(480-(targetview.getRight())), 0, 0);
		transform.setDuration(_animtime);
		transform.setInterpolator(new AccelerateDecelerateInterpolator());
		targetview.startAnimation(transform);
		targetview.setVisibility(View.INVISIBLE);
	}
}
