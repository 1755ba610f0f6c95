/*
 * Handles a tap on one daily schedule entry, picked by index in the owner's schedules list. Action
 * 1 sends the claim at once. Action 2 opens a MessageBox with the entry's name and one button,
 * whose ConfirmClickListener sends the claim. A claim goes out only while the entry's completed
 * flag is false; RewardUpdater sets that flag for entries that are not yet reached or already
 * claimed. The owner's subtitle and selectedIndex are stored first, and RefreshCallback reads them
 * later.
 */
package com.belnedex.ui.gift;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;
import com.belnedex.game.progress.ProgressItem;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.game.view.MessageBox;

final class ChallengeClickListener implements View.OnClickListener
{
	final DailyScheduleDialog owner;
	/**
	 * index selects the entry in owner.schedules. action picks the branch in onClick; any value
	 * other than 1 or 2 only sets subtitle.
	 */
	int index, action;

	public ChallengeClickListener(DailyScheduleDialog dailyScheduleDialog, int i, int j) {
		owner = dailyScheduleDialog;
		index = i;
		action = j;
	}

	@Override
	public void onClick(View v) {
		boolean flag = ((ProgressItem) owner.schedules.get(index)).completed;
		owner.subtitle = ((ProgressItem) owner.schedules.get(index)).name;
		if (action == 1) {
			if (!flag) {
				owner.selectedIndex = ((ProgressItem) owner.schedules.get(index)).type;
				owner.exchangeRequest.sendDailyGet(GameState.cachedIdA, GameState.cachedNameB, ((ProgressItem) owner.schedules.get(index)).id);
			}
		} else if (action == 2) {
			final MessageBox dialog = new MessageBox(DailyScheduleDialog.appContext);
			dialog.setIconType(1);
			dialog.setMessage(MarkupRenderer.toSpannable(((ProgressItem) owner.schedules.get(index)).name));
			android.view.View.OnClickListener clickListener = new ConfirmClickListener(this, flag, dialog);
			String btnText = dialog.context.getString(R.string.challengfog_ranklayout_rootfive);
			TextView button = new TextView(dialog.context);
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			button.setTextColor(android.graphics.Color.WHITE);
			// A completed entry gets a gray button, and its ConfirmClickListener then only
			// dismisses the box.
			if (flag) {
				button.setBackgroundResource(R.drawable.giftaccepclick_gray);
				button.setTextColor(android.graphics.Color.GRAY);
			} else {
				button.setBackgroundResource(R.drawable.shortbtnselector);
				button.setTextColor(android.graphics.Color.WHITE);
			}
			button.setText(btnText);
			button.setOnClickListener(clickListener);
			android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			// The 15dp left margin is added only when the box already holds a button, so the first
			// button sits flush.
			if (dialog.buttonCount > 0)
				lp.leftMargin = (int) DeviceInfo.dpToPx(15F);

			dialog.buttonCount = dialog.buttonCount + 1;
			button.setLayoutParams(lp);
			button.setGravity(Gravity.CENTER);
			button.setPadding(0, 0, 0, (int) DeviceInfo.dpToPx(3f));
			dialog.addView(button);
			dialog.show();
		}
	}
}
