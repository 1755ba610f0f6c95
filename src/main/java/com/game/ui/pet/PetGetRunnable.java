/*
 * Advances the prize wheel by one tick and then schedules itself again. While stepsTotal is 0 the
 * wheel spins at the short delay, and once rewardId is positive it is copied into pendingRewardId.
 * On the next tick that id becomes a step count to a matching slot. Each later tick advances the
 * wheel and counts the step, with longer delays over the last ten steps. When the count is
 * reached, it shows the reward popup and does not schedule itself again.
 */
package com.game.ui.pet;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.game.view.NoticePopup;

final class PetGetRunnable implements Runnable {
	final PetGetPanel panel;

	PetGetRunnable(PetGetPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		if (this.panel.pendingRewardId != -1) {
			// 计算转到目标奖励还需要走的步数
			PetGetPanel panel = this.panel;
			int targetId = this.panel.pendingRewardId;
			int j = 0;
			// When slotIndex is 8 or less, the search starts ten slots ahead. For example,
			// slotIndex 3 with the target at slot 15 gives j = 12.
			if (panel.slotIndex + 10 < 19) {
				for (int k = panel.slotIndex + 10; k < panel.rewardList.size(); k++) {
					if (targetId != ((Integer) panel.rewardList.get(k))
							.intValue())
						continue;
					j = k - panel.slotIndex;
					break;
				}
				// j = 0 means no match from slotIndex + 10 onward, so the search wraps to the
				// start. For example, slotIndex 3 with the target at m = 2 gives 21 - 3 + 2 = 20.
				if (j == 0) {
					for (int m = 0; m < panel.rewardList.size(); m++) {
						if (targetId != ((Integer) panel.rewardList.get(m))
								.intValue())
							continue;
						j = 21 - panel.slotIndex + m;
						break;
					}
				}
			} else if (panel.slotIndex == 9) {
				if (targetId == ((Integer) panel.rewardList.get(19)).intValue())
					j = 10;
				else
					for (int idx = 0; idx < panel.rewardList.size(); idx++) {
						if (targetId != ((Integer) panel.rewardList.get(idx))
								.intValue())
							continue;
						j = 11 + idx + 1;
						break;
					}
			} else {
				// For slotIndex 10 and above, the search starts at the slot ten ahead after
				// wrapping. For example, slotIndex 14 starts at idx 4, and a match at 6 gives 21 -
				// 14 + 6 = 13.
				int idx = panel.slotIndex + 10 - 20;
				while (idx < panel.rewardList.size()) {
					if (targetId == ((Integer) panel.rewardList.get(idx))
							.intValue()) {
						j = 20 - panel.slotIndex + idx + 1;
						break;
					}
					idx++;
				}
			}
			// If no slot matches, j stays 0, so stepsTotal is 1 and the next tick ends the spin.
			panel.stepsDone = 0;
			panel.stepsTotal = (j + 1);
			this.panel.pendingRewardId = -1;
		}
		if (this.panel.stepsTotal != 0) {
			this.panel.advanceSlot();
			this.panel.stepsDone += 1;
			if (this.panel.stepsDone >= this.panel.stepsTotal) {
				PetGetPanel panel = this.panel;
				int rewardId = this.panel.rewardId;
				NoticePopup rewardDialog = new NoticePopup(R.layout.applyreward,
						GameActivity.instance);
				View rewardView = rewardDialog.getRootView();
				rewardDialog.setBackgroundDrawable(new BitmapDrawable(
						GameActivity.instance.getResources()));
				ImageView rewardIcon = (ImageView) rewardView
						.findViewById(R.id.singlebutton_shownotice);
				TextView rewardName = (TextView) rewardView
						.findViewById(R.id.reward_name);
				Button btnOK = (Button) rewardView
						.findViewById(R.id.singlebutton_OK);
				((TextView) rewardView.findViewById(R.id.singlebutton_title))
						.setText(GameActivity.instance
								.getString(R.string.ts_get_things));
				
				// The reward's quality is always read as a consumable.
				ResInfo resInfo=DataManager.getResInfo(rewardId);
				GameDataReader gdr=new GameDataReader();
				ItemTemplate it =gdr.loadConsumableInfo(resInfo.id); 
				int quality=it.quality;
				gdr.close();
				rewardName.setText(DataManager.getResInfo(rewardId).name);
				GameConfig.setQualityStyle(quality,rewardIcon, rewardName, BitmapUtils
						.loadBitmap(DataManager.getResInfo(rewardId).getIconFileName()));
				// OK closes both the reward popup and the wheel dialog.
				btnOK.setOnClickListener(new PetRewardOkListener(panel, rewardDialog));
				rewardDialog.showAt(rewardView);
				ItemProvider.getInstance().requestItems();
			} else if (this.panel.stepsTotal - this.panel.stepsDone <= 10)
				ContextUtil.scheduleDelayed(this,
						2 + this.panel.stepsDone * 2);
			else
				ContextUtil.scheduleDelayed(this, 2L);
		} else {
			// In free spin the wheel keeps moving, and a positive rewardId is only recorded here;
			// the distance is worked out at the start of the next tick.
			this.panel.advanceSlot();
			PetGetPanel panel = this.panel;
			if (panel.rewardId > 0)
				panel.pendingRewardId = panel.rewardId;
			ContextUtil.scheduleDelayed(this, 2L);
		}
	}
}
