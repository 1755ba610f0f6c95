/*
 * Pre-draw callback that ExpressionAdapter attaches to each expression cell so the cell's
 * preloaded animation starts when the cell is about to draw.
 */
package com.belnedex.ui.chat;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

/**
 * Starts the expression animation once its view is about to be drawn.
 */
final class ExpressionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private final AnimationDrawable animation;
	final ExpressionAdapter adapter;

	ExpressionPreDrawListener(ExpressionAdapter adapter, AnimationDrawable animationDrawable) {
	    this.adapter = adapter;
	    this.animation = animationDrawable;
	}

	@Override
	public final boolean onPreDraw() {
	    if (!this.animation.isRunning()) {
	        this.animation.start();
	    }
	    // Returning true lets the pending draw proceed.
	    return true;
	}
}
