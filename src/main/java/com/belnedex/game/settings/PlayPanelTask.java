package com.belnedex.game.settings;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.utils.BitmapUtils;

/**
 * Runnable that puts a panel in its active look and starts its marker animation. It makes the
 * 21561 background, and the 21568 background when present, go through BitmapUtils.desaturate with
 * 1 and makes the panel clickable. It hides 21556, 21557 and 21560 and shows 21558 and 21559 in
 * white. Last, it shows the 89757 image, passes it to ActionQueue.prepareAnimation and starts its
 * background animation.
 */
final class PlayPanelTask implements Runnable {
	@Override
	public final void run() {
		panelView.findViewWithTag(21560)
				.setVisibility(View.INVISIBLE);
		View view = panelView
				.findViewWithTag(21561);
		Drawable drawable = view.getBackground();
		BitmapUtils.desaturate(drawable, 1);
		view.setBackgroundDrawable(drawable);
		View view2 = panelView
				.findViewWithTag(21568);
		// Tag 21568 is optional, but every other tag looked up here must exist under panelView.
		if (view2 != null) {
			Drawable drawable2 = view2.getBackground();
			BitmapUtils.desaturate(drawable2, 1);
			view2.setBackgroundDrawable(drawable2);
		}
		panelView.setClickable(true);
		View textView = panelView
				.findViewWithTag(21556);
		textView.setVisibility(View.INVISIBLE);
		View textView2 = panelView
				.findViewWithTag(21557);
		textView2.setVisibility(View.INVISIBLE);
		TextView textView3 = (TextView) panelView
				.findViewWithTag(21558);
		TextView textView4 = (TextView) panelView
				.findViewWithTag(21559);
		textView3.setVisibility(View.VISIBLE);
		textView4.setVisibility(View.VISIBLE);
		textView3.setTextColor(Color.WHITE);
		textView4.setTextColor(Color.WHITE);
		ImageView imageView = (ImageView) panelView
				.findViewWithTag(89757);
		imageView.setVisibility(View.VISIBLE);
		// The background is then cast to AnimationDrawable, so a different background throws
		// ClassCastException.
		ActionQueue.prepareAnimation(imageView);
		((AnimationDrawable) imageView.getBackground())
				.start();
	}

	private final View panelView;

	PlayPanelTask(View panelView) {
		this.panelView = panelView;
	}

}
