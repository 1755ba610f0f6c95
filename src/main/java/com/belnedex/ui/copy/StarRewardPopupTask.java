/*
 * Runnable that builds and shows a centred star-reward popup from a StageGroup, for the panel it
 * reaches through its RewardCallback. It inflates the startreward layout and writes the group's
 * count as the current stars and its id as the maximum, in both the labels and the progress bar.
 * It fills a StarRewardAdapter with the group's stages and the panel's copyLevel. The close button
 * dismisses the popup, and any dismissal runs DismissVisibilityListener with the adapter.
 */
package com.belnedex.ui.copy;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.stage.StageGroup;
import com.belnedex.uc.R;

final class StarRewardPopupTask implements Runnable
{
	final RewardCallback owner;
	private final StageGroup rewardInfo;

	StarRewardPopupTask(RewardCallback rewardcallback, StageGroup stagegroup)
	{
		owner = rewardcallback;
		rewardInfo = stagegroup;
	}

	public final void run()
	{
		MainCopyPanel panel = owner.owner;
		StageGroup stagegroup = rewardInfo;
		android.widget.PopupWindow popupwindow = new PopupWindow(panel.host.context);
		popupwindow.setFocusable(true);
		popupwindow.setOutsideTouchable(true);
		// The empty BitmapDrawable gives the popup a background, which PopupWindow needs on older
		// Android versions before outside touches and the back key will dismiss it.
		popupwindow.setBackgroundDrawable(new BitmapDrawable(panel.host.context.getResources()));
		RelativeLayout relativelayout = (RelativeLayout)((LayoutInflater)panel.host.context.getSystemService("layout_inflater")).inflate(R.layout.startreward, null, true);
		popupwindow.setContentView(relativelayout);
		popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView currentStarText = (TextView)relativelayout.findViewById(R.id.star_reward_currentstar);
		TextView maxStarText = (TextView)relativelayout.findViewById(R.id.star_reward_maxstar);
		ProgressBar progressbar = (ProgressBar)relativelayout.findViewById(R.id.star_reward_progress);
		ImageButton imagebutton = (ImageButton)relativelayout.findViewById(R.id.star_reward_close);
		ListView listview = (ListView)relativelayout.findViewById(R.id.star_reward_listview);
		currentStarText.setText((new StringBuilder()).append(stagegroup.count).toString());
		maxStarText.setText((new StringBuilder()).append(stagegroup.id).toString());
		progressbar.setProgress(stagegroup.count);
		progressbar.setMax(stagegroup.id);
		StarRewardAdapter starrewardadapter = new StarRewardAdapter(panel.host.context);
		listview.setAdapter(starrewardadapter);
		// The adapter gets the panel's current copyLevel together with the stages, so the rows can
		// be judged against the copy now open.
		starrewardadapter.setData(stagegroup.stages, panel.copyLevel);
		starrewardadapter.notifyDataSetChanged();
		imagebutton.setOnClickListener(new DismissPopupListener(panel, popupwindow));
		popupwindow.setOnDismissListener(new DismissVisibilityListener(panel, starrewardadapter));
		// Anchored to the activity's main view with CENTER gravity and zero offsets, so it appears
		// in the middle of the screen.
		popupwindow.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
	}
}
