/*
 * Refreshes the bag grid on the UI thread. The first run only records the current item list as a
 * baseline. Each later run diffs current items plus equipItems against the previous baseline plus
 * equipItems, reports the gains, and stores the new baseline. Every run ends by showing the
 * current page.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.config.ContainerInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.ui.battle.ResultPopupManager;
import com.belnedex.utils.ChatTextHelper;

import java.util.ArrayList;
import java.util.List;

/*
 * 在UI主线程中执行的刷新任务。非首次刷新时对比前后的物品列表，展示并播报获得的物品，
 * 最后把当前页的物品显示到面板上。
 */
final class BagListRefreshTask implements Runnable {
	final BagUpdateCallback owner;

	BagListRefreshTask(BagUpdateCallback callback) {
		owner = callback;
	}

	@Override
	public final void run() {
		// equipShown marks that a baseline exists, so no award is reported on the first load.
		if(!owner.bag.equipShown){
			owner.bag.bagItems = ItemProvider.getInstance().items;
			owner.bag.equipShown = true;
		}else{
			new BagDiffer();
			List current = ItemProvider.getInstance().items;
			List stones = owner.bag.equipItems;
			List previous = owner.bag.bagItems;
			List previousStones = owner.bag.equipItems;
			List newItems = new ArrayList();
			List oldItems = new ArrayList();
			// Null lists are skipped, so a missing list counts as empty in the diff.
			if (current != null) {
				newItems.addAll(current);
			}
			if (stones != null) {
				newItems.addAll(stones);
			}
			if (previous != null) {
				oldItems.addAll(previous);
			}
			if (previousStones != null) {
				oldItems.addAll(previousStones);
			}
			// The diff is taken with the new combined list first and the old combined list second.
			ContainerInfo changes = BagDiffer.diff(newItems, oldItems);
			// The award popup needs the visible flag and at least one change. The flag is then
			// cleared so that one flag raise shows one popup.
			if (ResultPopupManager.visible && (changes.list.size() > 0 || changes.items.items.size() > 0)) {
				ResultPopupManager.getInstance().showAward(changes);
				ResultPopupManager.visible = false;
			}

			// The announcement runs on every later refresh, even when no popup was shown.
			ChatTextHelper.getInstance().announceReward(changes);
			// Becomes the baseline for the next diff.
			owner.bag.bagItems = current;
		}
		// Runs on every refresh, showing the items of the current pageIndex.
		com.belnedex.ui.bag.BagPanel.bagBoard.setItems(ItemProvider.getInstance().filterByPage(BagPanel.pageIndex), BagPanel.pageIndex);
	}
}
