/*
 * Full-screen popup that plays the money-tree shake animation. The constructor inflates the layout
 * and creates the ShakeRequest plus the countdown and timeout tasks. StartClickListener shows the
 * popup, sets rewardCallback and pendingResult, and posts countdownTask. pendingResult is the type
 * later passed to requestShake. dismiss() hides the popup and frees the animation resources.
 */
package com.belnedex.ui.moneytree;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.belnedex.net.req.status.ShakeRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.BitmapUtil;

public final class MoneyTreeDialog2 {
	RewardCallback rewardCallback;
	Context context;
	PopupWindowS popup;
	ViewGroup container;
	MoneyTreeLayout treeView;
	View skipButton;
	/**
	 * Starts at -1, so the first CountdownTask run posts timeoutTask at once. dismiss() puts it
	 * back to -1.
	 */
	int countdown = -1;
	/**
	 * TimeoutTask lowers this once a second and sends the shake once it is below 0. Runs see 5, 4,
	 * 3, 2, 1, 0, then -1, so the request goes out about six seconds after the first run.
	 */
	int timeoutSeconds = 5;
	ShakeRequest netRequest;
	BitmapDrawable startDrawable;
	int pendingResult;
	Runnable countdownTask;
	Runnable timeoutTask;

	public MoneyTreeDialog2(Context context) {
		this.context = context;
		popup = new PopupWindowS(this.context);
		popup.setWidth(LayoutParams.MATCH_PARENT);
		popup.setHeight(LayoutParams.MATCH_PARENT);
		popup.setOutsideTouchable(false);
		popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		popup.setBackgroundDrawable(new BitmapDrawable());

		container = (ViewGroup) ((LayoutInflater) this.context
				.getSystemService("layout_inflater")).inflate(
				R.layout.moneytreeshowlayout, null, true);
		popup.setContentView(container);

		treeView = (MoneyTreeLayout) container.findViewById(R.id.moneytree);
		skipButton = container.findViewById(R.id.skip);

		netRequest = new ShakeRequest(new NetCallback(this));
		container.setOnTouchListener(new TreeTouchListener(this));
		skipButton.setOnClickListener(new ResetClickListener(this));
		countdownTask = new CountdownTask(this);
		timeoutTask = new TimeoutTask(this);
	}

	// Closes the popup and releases the animation resources.
	static void dismiss(MoneyTreeDialog2 dialog) {
		// Cleanup runs only while the popup is showing, so a second call does nothing.
		if (dialog.popup.isShowing()) {
			dialog.popup.dismiss();
			dialog.treeView.setRunning(false);
			dialog.treeView.setImageDrawable(null);
			BitmapUtil.recycleDrawable(dialog.startDrawable);
			dialog.container.removeAllViews();
			dialog.countdown = -1;
		}
	}
}
