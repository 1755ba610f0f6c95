/*
 * Applies a successful refine reply on the main thread. It advances job progress, refreshes the
 * providers and the selected slot's data, deducts the consumed count, and shows the result and
 * refine info. It then schedules hiding the wow icon at 400 ms and the result layouts at 1200 ms,
 * reloads tab 2 and, for a bag item, re-requests the bag list.
 */
package com.belnedex.ui.refine;

import android.os.Handler;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.Response;
import com.belnedex.net.req.upgrade.RefineData;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.utils.JobProgressUtil;

final class UpgradeRunnable implements Runnable {
	UpgradeRunnable(UpgradeCallback callback, Response response) {
		this.callback = callback;
		this.response = response;
	}

	@Override
	public final void run() {
		RefineData data = (RefineData) response.getData();
		EquipInfo equip = data.attrs;
		int added = data.unlockSlot;
		int reduced = data.deletedSlot;
		// Local names differ from RefineData's: playerId becomes lockItemId, platform becomes
		// lockNeed and sortRank becomes rate. All three are passed to showRefineInfo below.
		int lockItemId = data.playerId;
		int lockNeed = data.platform;
		int rate = data.sortRank;
		int fightValue = data.battlePower;
		JobProgressUtil.advanceJobByIdAndKind(4, callback.page.selectedItem.quality);
		// Indices 0 to 13 pass this check, while a bag item at 14 skips the provider refreshes and
		// slot updates.
		if (callback.page.selectedSlotIndex >= 0 && callback.page.selectedSlotIndex <= 13) {
			StatusProvider.getInstance().requestStatus();
			TaskProvider.getInstance().requestTask();
			BagPanel.getInstance().equipShown = false;
			ItemProvider.getInstance().requestItems();
			PlayerProvider.getInstance().requestPlayer();
			callback.page.slotItems[callback.page.selectedSlotIndex].price = equip.breakCount;
			callback.page.slotItems[callback.page.selectedSlotIndex].sellPrice = equip.breakItemId;
			// Records the expected level. Level 5 with added 2 stores 7; added 0 and reduced 1
			// stores 4; both 0 store the current level.
			if (added > 0) {
				callback.page.lastRefineLevels[callback.page.selectedSlotIndex] = callback.page.slotItems[callback.page.selectedSlotIndex].level + added;
			} else {
				callback.page.lastRefineLevels[callback.page.selectedSlotIndex] = callback.page.slotItems[callback.page.selectedSlotIndex].level - reduced;
			}
		}
		// Owned material drops by one refine's need, so 10 owned with 3 needed leaves 7.
		// RefineClick's next count check then sees the new total.
		callback.page.ownedCount = callback.page.ownedCount - callback.page.needCount;
		RefinePage.showRefineResult(callback.page, added, reduced, fightValue);
		new Handler().postDelayed(new HideWowRunnable(this), 400L);
		new Handler().postDelayed(new HideResultRunnable(this), 1200L);
		RefinePage.showRefineInfo(callback.page, equip, rate, lockItemId, lockNeed);
		callback.page.reload(2);
		// A slot 14 item lives in the bag, so the bag list is requested again.
		if (callback.page.selectedSlotIndex == 14) {
			callback.page.bagRequest.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
		}
	}

	final UpgradeCallback callback;
	private final Response response;
}
