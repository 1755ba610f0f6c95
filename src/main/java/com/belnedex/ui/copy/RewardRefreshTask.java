/*
 * Marks the claimed star reward as taken and refreshes the data it affects. It sets status 2 on
 * the row at the adapter's stage, which getView draws as a grey, unclickable button. It then
 * reloads items for stages 0 and 1 or status for stage 2, and redraws the list.
 */
package com.belnedex.ui.copy;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.stage.StarRewardItem;

class RewardRefreshTask implements Runnable {

	final RewardRefreshHandler owner;

	RewardRefreshTask(RewardRefreshHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// adapter.stage doubles as the index into items, so it must point at a valid row.
		StarRewardItem item = owner.adapter.items.get(owner.adapter.stage);
		item.status = 2;

		if (owner.adapter.stage == 0 || owner.adapter.stage == 1) {
			ItemProvider.getInstance().requestItems();
		
		}
				
		if(owner.adapter.stage == 2) {
			StatusProvider.getInstance().requestStatus();
		}
			
		// Calling the overridden notifyDataSetChanged here would rebuild items from the staged
		// list, which is empty after the last publish.
		owner.adapter.notifyDataSetInvalidated();

	}
}
