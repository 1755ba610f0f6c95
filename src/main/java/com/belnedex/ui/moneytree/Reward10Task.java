/*
 * Main-thread task that shows a successful ten-shake in the shared popup, with a total from
 * GameState.count and the per-shake entries in a RewardAdapter. Before that it refreshes the
 * labels and either updates item state, when hasTokenMiddle is set, or subtracts rewardCost from
 * gold. Afterwards it adds the total to copper and notifies the status listeners.
 */
package com.belnedex.ui.moneytree;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.state.GameState;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.AbstractItem;

import java.util.List;

final class Reward10Task implements Runnable {
  final ResponseCallback owner;
  Reward10Task(ResponseCallback responseCallback, List list) {
    this.owner = responseCallback;
    this.rewardList = list;
  }

  @SuppressWarnings({ "unchecked", "unchecked" })
  @Override
  public final void run() {
    // A null list skips everything, including the charge and the popup.
    if (rewardList != null) {
      if (owner.dialog.hasTokenMiddle) {
        owner.dialog.refreshData();
        AbstractItem.getInstance().updateOnUiThread(1);
      } else {
        owner.dialog.refreshData();
        // Gold is reduced locally: 500 gold with a cost of 200 becomes 300, and a cost of 0 leaves
        // it unchanged.
        StatusProvider.getInstance().status.gold -= owner.dialog.rewardCost;
      }

      ViewGroup rewardView;
      int totalReward = GameState.count;
      List list = rewardList;
      rewardView = (ViewGroup) ((LayoutInflater) GameActivity.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.moneytree10rewardlayout, null, true);
      owner.dialog.popup.setContentView(rewardView);
      rewardView.findViewById(R.id.IB_10getthingOK).setOnClickListener(new PopupDismissListener(owner.dialog));

      TextView totalRewardText = (TextView) rewardView.findViewById(R.id.money10);
      ListView rewardListView = (ListView) rewardView.findViewById(R.id.money_eachlistv);
      RewardAdapter adapter = new RewardAdapter(owner.dialog.context, list);
      totalRewardText.setText(totalReward + "");
      rewardListView.setAdapter(adapter);

      // Notifying after the copper change makes StatusCallback repaint the copper and gold labels.
      StatusProvider.getInstance().status.copper += totalReward;
      StatusProvider.getInstance().notifyListeners();

      owner.dialog.popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
    }
  }

  private final List rewardList;
}
