/*
 * Applies a ProgressGroup to the daily schedule dialog on the main thread. The group's id is the
 * progress value: it fills the progress text and bar, and comparing it with the first four
 * schedule targets decides how many stars, icons and reward buttons are lit. A schedule's
 * completed flag ends true when its claim must not be sent, because its target is unmet or its id
 * is in group.items; ChallengeClickListener and ConfirmClickListener both check that flag. At the
 * end, pageIndex counts the buttons still open for claiming and may trigger a queued action.
 */
package com.belnedex.ui.gift;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.progress.ProgressGroup;
import com.belnedex.game.progress.ProgressItem;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;

final class RewardUpdater implements Runnable
{
	final RankCallback parent;
	private final ProgressGroup result;

	RewardUpdater(RankCallback callback, ProgressGroup group) {
		parent = callback;
		result = group;
	}

	@Override
	public void run() {
		// pageIndex is reset here, before the recount at the end, so it reflects only this update.
		parent.owner.pageIndex = 0;
		parent.owner.listAdapter.updateProgress(result.rewards);
		DailyScheduleDialog dialog = parent.owner;
		ProgressGroup group = result;
		int id = group.id;
		dialog.currentProgressText.setText("" + id);
		dialog.progressBar.setProgress(id);
		Drawable grayStar;
		Drawable colorStar;
		// Both stars come from the same resource. mutate gives each star its own state, so their
		// color filters do not affect each other or other users of the drawable.
		grayStar = DailyScheduleDialog.appContext.getResources().getDrawable(R.drawable.star);
		grayStar.mutate();
		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 gives grayscale; the matching filter below uses saturation 1 and leaves
		// colors unchanged.
		matrix.setSaturation(0);
		ColorMatrixColorFilter grayFilter = new ColorMatrixColorFilter(matrix);
		grayStar.setColorFilter(grayFilter);
		colorStar = DailyScheduleDialog.appContext.getResources().getDrawable(R.drawable.star);
		colorStar.mutate();
		ColorMatrix colormatrix = new ColorMatrix();
		colormatrix.setSaturation(1);
		ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colormatrix);
		colorStar.setColorFilter(colorFilter);
		// The icons for the first four schedules come from each entry's type resource, so
		// schedules needs at least four entries here.
		Bitmap imageBitmapOne = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(((ProgressItem) dialog.schedules.get(0)).type).getIconFileName());
		Bitmap imageBitmapTwo = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(((ProgressItem) dialog.schedules.get(1)).type).getIconFileName());
		Bitmap imageBitmapThree = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(((ProgressItem) dialog.schedules.get(2)).type).getIconFileName());
		Bitmap imageBitmapFour = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(((ProgressItem) dialog.schedules.get(3)).type).getIconFileName());
		// Each icon gets its own mutated drawable, so the filter chosen per tier affects only that
		// icon.
		Drawable iconDrawableOne = new BitmapDrawable(DailyScheduleDialog.appContext.getResources(), imageBitmapOne);
		iconDrawableOne.mutate();
		Drawable iconDrawableTwo = new BitmapDrawable(DailyScheduleDialog.appContext.getResources(), imageBitmapTwo);
		iconDrawableTwo.mutate();
		Drawable iconDrawableThree = new BitmapDrawable(DailyScheduleDialog.appContext.getResources(), imageBitmapThree);
		iconDrawableThree.mutate();
		Drawable iconDrawableFour = new BitmapDrawable(DailyScheduleDialog.appContext.getResources(), imageBitmapFour);
		iconDrawableFour.mutate();
		// Every button is first reset to the claim text, the buy background and clickable. The
		// tier branches then change only visibility, and the items loop below grays out claimed
		// entries.
		int countSize = dialog.schedules.size();
		for (int j = 0; j < countSize; j++) {
			dialog.rewardButtons[j].setText(R.string.challengfog_ranklayout_rootfive);
			dialog.rewardButtons[j].setBackgroundResource(R.drawable.mall_buy_btn_selector);
			dialog.rewardButtons[j].setClickable(true);
		}
		// Targets are tested in order, which reads them as rising. Example: with targets 10, 20,
		// 30, 40 and id 25, the first two tests fail and id < 30 passes, which lights stars, icons
		// and buttons 0 and 1 and leaves 2 and 3 gray and hidden.
		if (id < ((ProgressItem) dialog.schedules.get(0)).target) {
			// the first
			dialog.progressTexts[0].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[1].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[2].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[3].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[0].setBackgroundDrawable(grayStar);
			dialog.progressTexts[1].setBackgroundDrawable(grayStar);
			dialog.progressTexts[2].setBackgroundDrawable(grayStar);
			dialog.progressTexts[3].setBackgroundDrawable(grayStar);
			// INVISIBLE keeps the buttons' layout space.
			dialog.rewardButtons[0].setVisibility(View.INVISIBLE);
			dialog.rewardButtons[1].setVisibility(View.INVISIBLE);
			dialog.rewardButtons[2].setVisibility(View.INVISIBLE);
			dialog.rewardButtons[3].setVisibility(View.INVISIBLE);
			iconDrawableOne.setColorFilter(grayFilter);
			iconDrawableTwo.setColorFilter(grayFilter);
			iconDrawableThree.setColorFilter(grayFilter);
			iconDrawableFour.setColorFilter(grayFilter);
			dialog.rewardImages[0].setImageDrawable(iconDrawableOne);
			dialog.rewardImages[1].setImageDrawable(iconDrawableTwo);
			dialog.rewardImages[2].setImageDrawable(iconDrawableThree);
			dialog.rewardImages[3].setImageDrawable(iconDrawableFour);
			// Below the first target nothing can be claimed, so every schedule is marked
			// completed.
			for (int i = 0; i < dialog.schedules.size(); i++) {
				((ProgressItem) dialog.schedules.get(i)).completed = true;
			}
		} else if (id < ((ProgressItem) dialog.schedules.get(1)).target) {
			// First target reached: entry 0 is lit and claimable, and entries 1 to 3 stay gray and
			// blocked.
			dialog.progressTexts[0].setGradientColors(0xffffffff, 0xffFFFF00);
			dialog.progressTexts[1].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[2].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[3].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[3].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[0].setBackgroundDrawable(colorStar);
			dialog.progressTexts[1].setBackgroundDrawable(grayStar);
			dialog.progressTexts[2].setBackgroundDrawable(grayStar);
			dialog.progressTexts[3].setBackgroundDrawable(grayStar);
			dialog.rewardButtons[0].setVisibility(View.VISIBLE);
			dialog.rewardButtons[1].setVisibility(View.INVISIBLE);
			dialog.rewardButtons[2].setVisibility(View.INVISIBLE);
			dialog.rewardButtons[3].setVisibility(View.INVISIBLE);
			iconDrawableOne.setColorFilter(colorFilter);
			iconDrawableTwo.setColorFilter(grayFilter);
			iconDrawableThree.setColorFilter(grayFilter);
			iconDrawableFour.setColorFilter(grayFilter);
			dialog.rewardImages[0].setImageDrawable(iconDrawableOne);
			dialog.rewardImages[1].setImageDrawable(iconDrawableTwo);
			dialog.rewardImages[2].setImageDrawable(iconDrawableThree);
			dialog.rewardImages[3].setImageDrawable(iconDrawableFour);
			((ProgressItem) dialog.schedules.get(0)).completed = false;
			((ProgressItem) dialog.schedules.get(1)).completed = true;
			((ProgressItem) dialog.schedules.get(2)).completed = true;
			((ProgressItem) dialog.schedules.get(3)).completed = true;
		} else if (id < ((ProgressItem) dialog.schedules.get(2)).target) {
			// Second target reached: entries 0 and 1 are lit and claimable.
			dialog.progressTexts[0].setGradientColors(0xffffffff, 0xffFFFF00);
			dialog.progressTexts[1].setGradientColors(0xffffffff, 0xffFFFF00);
			dialog.progressTexts[2].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[3].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[0].setBackgroundDrawable(colorStar);
			dialog.progressTexts[1].setBackgroundDrawable(colorStar);
			dialog.progressTexts[2].setBackgroundDrawable(grayStar);
			dialog.progressTexts[3].setBackgroundDrawable(grayStar);
			dialog.rewardButtons[0].setVisibility(View.VISIBLE);
			dialog.rewardButtons[1].setVisibility(View.VISIBLE);
			dialog.rewardButtons[2].setVisibility(View.INVISIBLE);
			dialog.rewardButtons[3].setVisibility(View.INVISIBLE);
			iconDrawableOne.setColorFilter(colorFilter);
			iconDrawableTwo.setColorFilter(colorFilter);
			iconDrawableThree.setColorFilter(grayFilter);
			iconDrawableFour.setColorFilter(grayFilter);
			dialog.rewardImages[0].setImageDrawable(iconDrawableOne);
			dialog.rewardImages[1].setImageDrawable(iconDrawableTwo);
			dialog.rewardImages[2].setImageDrawable(iconDrawableThree);
			dialog.rewardImages[3].setImageDrawable(iconDrawableFour);
			((ProgressItem) dialog.schedules.get(0)).completed = false;
			((ProgressItem) dialog.schedules.get(1)).completed = false;
			((ProgressItem) dialog.schedules.get(2)).completed = true;
			((ProgressItem) dialog.schedules.get(3)).completed = true;
		} else if (id < ((ProgressItem) dialog.schedules.get(3)).target) {
			// Third target reached: entries 0 to 2 are lit, and entry 3 stays gray and hidden.
			dialog.progressTexts[0].setGradientColors(0xffffffff, 0xffFFFF00);
			dialog.progressTexts[1].setGradientColors(0xffffffff, 0xffFFFF00);
			dialog.progressTexts[2].setGradientColors(0xffffffff, 0xffFFFF00);
			dialog.progressTexts[3].setGradientColors(0xffffffff, 0xff888888);
			dialog.progressTexts[0].setBackgroundDrawable(colorStar);
			dialog.progressTexts[1].setBackgroundDrawable(colorStar);
			dialog.progressTexts[2].setBackgroundDrawable(colorStar);
			dialog.progressTexts[3].setBackgroundDrawable(grayStar);
			dialog.rewardButtons[0].setVisibility(View.VISIBLE);
			dialog.rewardButtons[1].setVisibility(View.VISIBLE);
			dialog.rewardButtons[2].setVisibility(View.VISIBLE);
			dialog.rewardButtons[3].setVisibility(View.INVISIBLE);
			iconDrawableOne.setColorFilter(colorFilter);
			iconDrawableTwo.setColorFilter(colorFilter);
			iconDrawableThree.setColorFilter(colorFilter);
			iconDrawableFour.setColorFilter(grayFilter);
			dialog.rewardImages[0].setImageDrawable(iconDrawableOne);
			dialog.rewardImages[1].setImageDrawable(iconDrawableTwo);
			dialog.rewardImages[2].setImageDrawable(iconDrawableThree);
			dialog.rewardImages[3].setImageDrawable(iconDrawableFour);
			((ProgressItem) dialog.schedules.get(0)).completed = false;
			((ProgressItem) dialog.schedules.get(1)).completed = false;
			((ProgressItem) dialog.schedules.get(2)).completed = false;
			((ProgressItem) dialog.schedules.get(3)).completed = true;
		} else {
			// All four targets reached: every entry is lit and open for claiming until the items
			// loop below runs.
			dialog.progressTexts[0].setGradientColors(0xffffffff, 0xffFFFF00);
			dialog.progressTexts[1].setGradientColors(0xffffffff, 0xffFFFF00);
			dialog.progressTexts[2].setGradientColors(0xffffffff, 0xffFFFF00);
			dialog.progressTexts[3].setGradientColors(0xffffffff, 0xffFFFF00);
			dialog.progressTexts[0].setBackgroundDrawable(colorStar);
			dialog.progressTexts[1].setBackgroundDrawable(colorStar);
			dialog.progressTexts[2].setBackgroundDrawable(colorStar);
			dialog.progressTexts[3].setBackgroundDrawable(colorStar);
			dialog.rewardButtons[0].setVisibility(View.VISIBLE);
			dialog.rewardButtons[1].setVisibility(View.VISIBLE);
			dialog.rewardButtons[2].setVisibility(View.VISIBLE);
			dialog.rewardButtons[3].setVisibility(View.VISIBLE);
			iconDrawableOne.setColorFilter(colorFilter);
			iconDrawableTwo.setColorFilter(colorFilter);
			iconDrawableThree.setColorFilter(colorFilter);
			iconDrawableFour.setColorFilter(colorFilter);
			dialog.rewardImages[0].setImageDrawable(iconDrawableOne);
			dialog.rewardImages[1].setImageDrawable(iconDrawableTwo);
			dialog.rewardImages[2].setImageDrawable(iconDrawableThree);
			dialog.rewardImages[3].setImageDrawable(iconDrawableFour);
			for (int i = 0; i < dialog.schedules.size(); i++) {
				((ProgressItem) dialog.schedules.get(i)).completed = false;
			}
		}
		// Ids in group.items count as claimed. A match marks the entry completed and, if its
		// button is showing, turns that button into a gray, unclickable got-rewards button. A
		// hidden button stays as it was reset above.
		for (int i = 0; i < dialog.schedules.size(); i++) {
			for (int j = 0; j < group.items.size(); j++) {
				if (((Integer) group.items.get(j)).intValue() == ((ProgressItem) dialog.schedules.get(i)).id) {
					((ProgressItem) dialog.schedules.get(i)).completed = true;
					if (dialog.rewardButtons[i].getVisibility() == View.VISIBLE) {
						dialog.rewardButtons[i].setText(R.string.arena_got_rewards);
						dialog.rewardButtons[i].setGradientColors(0xffffffff, 0xffFFFF00);
						dialog.rewardButtons[i].setBackgroundResource(R.drawable.giftaccepclick_gray);
						dialog.rewardButtons[i].setClickable(false);
					}
				}
			}
			// pageIndex counts buttons that are both visible and still clickable, meaning the
			// target is reached but the reward is unclaimed. With id 25 and schedule 0's id in
			// items, only button 1 counts, so pageIndex is 1.
			if (dialog.rewardButtons[i].isClickable() && dialog.rewardButtons[i].getVisibility() == View.VISIBLE) {
				dialog.pageIndex++;
			}
		}
		// Action 13 is queued and flushed when items holds four or more ids or when no button is
		// open for claiming. With pageIndex 1 and one item, nothing is queued.
		if (group.items.size() >= 4 || dialog.pageIndex <= 0) {
			ActionQueue.addAction(13, 1);
			ActionQueue.flush();
		}
	}
}
