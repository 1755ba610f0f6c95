package com.belnedex.game.settings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.belnedex.utils.BitmapUtils;

/**
 * Runnable with the same steps as PanelResetTask. It makes the panel clickable and hides 21560 and
 * 89757. For any mode other than 43, 44 or 47, it passes the 21561 and optional 21568 backgrounds
 * to BitmapUtils.desaturate with 1, hides 21556 and 21557, and shows 21558 and 21559 in white.
 */
final class PanelStateTask implements Runnable {
	@Override
	public final void run() {
		panelView.findViewWithTag(21560)
				.setVisibility(View.INVISIBLE);
		View relativeLayout = panelView;
		// This runs before the mode check, so even modes 43, 44 and 47 end up clickable.
		relativeLayout.setClickable(true);
		panelView.findViewWithTag(89757)
				.setVisibility(View.INVISIBLE);
		// modes 43, 44 and 47 leave background and labels untouched
		if (mode != 43 && mode != 44 && mode != 47) {
			// For example, mode 1 takes this branch. Tag 21568 is the only child allowed to be
			// absent, because it is null-checked.
			View relativeLayout2 = panelView
					.findViewWithTag(21561);
			Drawable drawable = relativeLayout2.getBackground();
			BitmapUtils.desaturate(drawable, 1);
			relativeLayout2.setBackgroundDrawable(drawable);
			View view = panelView
					.findViewWithTag(21568);
			if (view != null) {
				Drawable drawable2 = view.getBackground();
				BitmapUtils.desaturate(drawable2, 1);
				view.setBackgroundDrawable(drawable2);
			}
			View imageView = panelView
					.findViewWithTag(21556);
			imageView.setVisibility(View.INVISIBLE);
			View imageView2 = panelView
					.findViewWithTag(21557);
			imageView2.setVisibility(View.INVISIBLE);
			TextView textView = (TextView) panelView
					.findViewWithTag(21558);
			TextView textView2 = (TextView) panelView
					.findViewWithTag(21559);
			textView.setVisibility(View.VISIBLE);
			textView2.setVisibility(View.VISIBLE);
			textView.setTextColor(Color.WHITE);
			textView2.setTextColor(Color.WHITE);
		}
	}

	private final View panelView;
	private final int mode;

	PanelStateTask(View panelView, int mode) {
		this.panelView = panelView;
		this.mode = mode;
	}

}
