/*
 * Applies a shake result on the main thread. A reward of -1 closes the page popup, re-enables both
 * shake buttons and refreshes. Any other reward refreshes the page, then either charges rewardCost
 * in gold or, when hasTokenBasic is set, refreshes the bag and requests status. It then swaps the
 * page popup's content for a reward view showing '+copper' and '+exp', adds reward to the local
 * copper, requests fresh status and shows the popup centred.
 */
package com.belnedex.ui.moneytree;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.SkillProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.AbstractItem;

final class RewardRunnable implements Runnable {
	private final int reward;
	private final int copper;
	private final int exp;
	final RewardCallback2 owner;

	RewardRunnable(RewardCallback2 owner, int reward, int copper, int exp) {
		this.owner = owner;
		this.reward = reward;
		this.copper = copper;
		this.exp = exp;
	}

	@Override
	public final void run() {
		if (reward != -1) {
			if (owner.owner.page.hasTokenBasic) {
				owner.owner.page.refreshData();
				AbstractItem.getInstance().updateOnUiThread(1);
				SkillProvider.getInstance().request.requestStatus();
			} else {
				owner.owner.page.refreshData();
				// rewardCost is 20 or 0, as set by StartClickListener before the shake.
				StatusProvider.getInstance().status.gold -= (long) owner.owner.page.rewardCost;
			}

			// show the reward popup
			MoneyTreeDialog dialog = owner.owner.page;
			int rewardValue = reward;
			Integer copperValue = copper;
			Integer expValue = exp;
			ViewGroup rewardLayout = (ViewGroup) ((LayoutInflater) GameActivity.instance
					.getSystemService("layout_inflater")).inflate(
					R.layout.moneytreerewardlayout, null, true);
			// The page's own popup is reused, so its previous content is replaced.
			dialog.popup.setContentView(rewardLayout);
			rewardLayout.findViewById(R.id.IB_getthingOK).setOnClickListener(
					new PopupCloseListener(dialog));
			TextView copperText = (TextView) rewardLayout.findViewById(R.id.money);
			TextView expText = (TextView) rewardLayout.findViewById(R.id.money_each1);
			copperText.setText("+" + copperValue);
			expText.setText("+" + expValue);
			// Local copper grows by reward, not by the copper figure shown above; requestStatus
			// then asks for current values.
			StatusProvider.getInstance().status.copper += (long) rewardValue;
			StatusProvider.getInstance().requestStatus();
			dialog.popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
			// Both buttons were disabled by StartClickListener and are re-enabled on either path.
			owner.owner.page.rock1Button.setClickable(true);
			owner.owner.page.rock10Button.setClickable(true);
		} else {
			owner.owner.page.popup.dismiss();
			owner.owner.page.rock1Button.setClickable(true);
			owner.owner.page.rock10Button.setClickable(true);
			owner.owner.page.refreshData();
		}
	}
}
