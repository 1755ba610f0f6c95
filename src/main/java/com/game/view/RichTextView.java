package com.game.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that runs the AnimationDrawables of the ImageSpans in its text
 * while it is attached to the window.
 */
public class RichTextView extends TextView {

	Handler handler = new Handler();

	public RichTextView(Context context) {
		super(context);
	}

	public RichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RichTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setAnimationsRunning(boolean run) {
		CharSequence text = getText();
		if (text instanceof Spanned) {
			Spanned s = (Spanned) text;
			ImageSpan[] spans = s.getSpans(0, s.length(), ImageSpan.class);
			for (ImageSpan imageSpan : spans) {
				Drawable d = imageSpan.getDrawable();
				if (d instanceof AnimationDrawable) {
					AnimationDrawable ad = (AnimationDrawable) d;
					if (run) {
						// With this view as the callback, each frame change reaches
						// invalidateDrawable, which redraws the whole view.
						ad.setCallback(this);
						ad.start();
					} else {
						ad.stop();
						// The callback is cleared so stopped drawables no longer invalidate this
						// view.
						ad.setCallback(null);
					}
				}
			}
		}
	}

	@Override
	public void invalidateDrawable(Drawable dr) {
		invalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setAnimationsRunning(true);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		setAnimationsRunning(false);
	}

	@Override
	public void scheduleDrawable(Drawable dr, Runnable what, long when) {
		if (dr != null && what != null) {
			// Frames run on this view's own handler at the uptime the drawable asked for.
			handler.postAtTime(what, when);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Animations in the old text are stopped before it is replaced, and those in the new text
		// are started afterwards if the view is attached to the window.
		setAnimationsRunning(false);
		super.setText(text, type);
		if (getWindowToken() != null) {
			setAnimationsRunning(true);
		}
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		if (who != null && what != null) {
			// Removal is by runnable alone, whatever drawable it came from.
			handler.removeCallbacks(what);
		}
	}
}
