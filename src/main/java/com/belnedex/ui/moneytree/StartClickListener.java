/*
 * Starts a shake. It proceeds only when the bag holds item 4464 or hasEnoughCopper(20) is true,
 * and it uses the item first. It disables both shake buttons, releases the page and creates a
 * fresh MoneyTreeDialog2. It then shows the dialog with the start image, hands over the callback
 * and type, and posts its countdown.
 */
package com.belnedex.ui.moneytree;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.belnedex.game.base.GameActivity;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;

final class StartClickListener implements OnClickListener {
	final MoneyTreeDialog page;

	StartClickListener(MoneyTreeDialog page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		int temp = BagPanel.getInstance().getItemCount(4464);
		if (temp > 0 || MoneyTreeDialog.hasEnoughCopper(20)) {
			int type;
			// Type 1 uses the item and costs nothing. Type 2 costs 20, which RewardRunnable later
			// subtracts from gold. Example: no item but enough copper gives type 2 and a
			// rewardCost of 20.
			if (BagPanel.getInstance().getItemCount(4464) > 0) {
				type = 1;
			} else {
				type = 2;
			}

			if (type == 2) {
				page.rewardCost = 20;
			} else {
				page.rewardCost = 0;
			}

			page.rock1Button.setClickable(false);
			page.rock10Button.setClickable(false);

			page.release();

			page.treeDialog = new MoneyTreeDialog2(page.context);
			MoneyTreeDialog2 dialog = page.treeDialog;
			View parent = GameActivity.instance.mainView;
			RewardCallback2 callback = new RewardCallback2(this);
			// Setup runs only when the popup is not already showing.
			if (!dialog.popup.isShowing()) {
				dialog.treeView.setRunning(true);
				dialog.startDrawable = BitmapUtil
						.loadBitmapDrawable("moneytreestart" + ".png");
				dialog.treeView.setImageDrawable(dialog.startDrawable);
				dialog.popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
				dialog.rewardCallback = callback;
				dialog.pendingResult = type;
				ContextUtil.postOnMainThread(dialog.countdownTask);
			}
		}
	}
}
