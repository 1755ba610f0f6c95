/*
 * Runnable that redraws one notice panel from the player's level and the pending-reward state of
 * its button. It first passes the 21561 background, and the 21568 background if present, to
 * BitmapUtils.desaturate with 0 and makes the panel unclickable. It then switches the text views
 * by comparing TaskProvider's task level against the requiredLevel of the notice at noticeIndex in
 * ActionQueue.noticeList. A pending reward then overrides that state, so the reward branch has to
 * stay last.
 */
package com.belnedex.game.settings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.utils.BitmapUtils;

final class PanelRefreshTask implements Runnable {
	@Override
	public final void run() {
		// Only tag 21568 is null-checked; tags 21560, 21561, 21556 to 21559 and 89757 must exist
		// under panelView, or a NullPointerException follows.
		View imageView2 = panelView
				.findViewWithTag(21560);
		View relativeLayout = panelView
				.findViewWithTag(21561);
		Drawable drawable = relativeLayout.getBackground();
		// The drawable is set back on the view after being passed to desaturate.
		BitmapUtils.desaturate(drawable,
				0);
		relativeLayout.setBackgroundDrawable(drawable);
		View view = panelView
				.findViewWithTag(21568);
		if (view != null) {
			Drawable drawable2 = view.getBackground();
			BitmapUtils.desaturate(drawable2,
					0);
			view.setBackgroundDrawable(drawable2);
		}
		// The panel starts unclickable; only the pending-reward branch below makes it clickable
		// again.
		panelView.setClickable(false);
		TextView textView = (TextView) panelView
				.findViewWithTag(21558);
		TextView textView2 = (TextView) panelView
				.findViewWithTag(21559);
		TextView textView3 = (TextView) panelView
				.findViewWithTag(21556);
		TextView textView4 = (TextView) panelView
				.findViewWithTag(21557);
		// noticeIndex must point into ActionQueue.noticeList; the notice's requiredLevel is
		// compared with the current task level.
		ActivityNotice notice = (ActivityNotice) ActionQueue.noticeList
				.get(noticeIndex);
		// below the required level the panel is shown greyed out
		if (TaskProvider.getInstance().task.level < notice.requiredLevel) {
			imageView2.setVisibility(View.VISIBLE);
			textView3.setVisibility(View.INVISIBLE);
			textView4.setVisibility(View.INVISIBLE);
			textView.setVisibility(View.VISIBLE);
			textView2.setVisibility(View.VISIBLE);
			textView.setTextColor(Color.LTGRAY);
			textView2.setTextColor(Color.LTGRAY);
		} else {
			imageView2.setVisibility(View.INVISIBLE);
			textView3.setVisibility(View.VISIBLE);
			textView4.setVisibility(View.VISIBLE);
			textView.setVisibility(View.INVISIBLE);
			textView2.setVisibility(View.INVISIBLE);
		}
		panelView.findViewWithTag(89757)
				.setVisibility(View.INVISIBLE);
		// This overrides the level branch. For example, at level 5 with requiredLevel 10 and a
		// pending reward, 21558 and 21559 stay visible but turn white instead of LTGRAY, 21556,
		// 21557 and 21560 are hidden, and the panel becomes clickable. The 21561 background is
		// passed to desaturate again with 1; the 21568 background is left as set above.
		if (GameState.hasPendingReward(buttonState.buttonId)) {
			panelView.findViewWithTag(21560)
					.setVisibility(View.INVISIBLE);
			View view2 = panelView
					.findViewWithTag(21561);
			Drawable drawable3 = view2.getBackground();
			BitmapUtils.desaturate(drawable3,
					1);
			view2.setBackgroundDrawable(drawable3);
			panelView.setClickable(true);
			TextView textView5 = (TextView) panelView
					.findViewWithTag(21556);
			textView5.setVisibility(View.INVISIBLE);
			TextView textView6 = (TextView) panelView
					.findViewWithTag(21557);
			textView6.setVisibility(View.INVISIBLE);
			TextView textView7 = (TextView) panelView
					.findViewWithTag(21558);
			TextView textView8 = (TextView) panelView
					.findViewWithTag(21559);
			textView7.setVisibility(View.VISIBLE);
			textView8.setVisibility(View.VISIBLE);
			textView7.setTextColor(Color.WHITE);
			textView8.setTextColor(Color.WHITE);
			panelView.findViewWithTag(89757)
					.setVisibility(View.INVISIBLE);
		}
	}

	private final View panelView;
	private final int noticeIndex;
	private final ButtonState buttonState;

	PanelRefreshTask(View panelView, int noticeIndex, ButtonState buttonState) {
		this.panelView = panelView;
		this.noticeIndex = noticeIndex;
		this.buttonState = buttonState;
	}

}
