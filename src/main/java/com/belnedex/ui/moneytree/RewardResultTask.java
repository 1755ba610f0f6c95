/*
 * Main-thread task for a successful tree request. It refreshes the UI, dismisses the owner's
 * dialog and requests fresh skill status. If a reward callback is set, it passes GameState.count
 * with copper and exp read from the response items.
 */
package com.belnedex.ui.moneytree;

import android.util.Log;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.SkillProvider;
import com.belnedex.game.model.state.GameState;
import com.belnedex.net.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

final class RewardResultTask implements Runnable {
  final NetCallback owner;

  RewardResultTask(NetCallback netCallback, Response response) {
    this.owner = netCallback;
    this.response = response;
  }

  @Override
  public final void run() {
    int exp = 0;
    GameActivity.refreshUi();
    MoneyTreeDialog2.dismiss(owner.owner);
    SkillProvider.getInstance().request.requestStatus();
    if (owner.owner.rewardCallback != null) {
      final List items = ((GameState) response.getData()).items;
      int copper = 0;
      // Each item map is scanned for the keys eachexp and eachmoney; when several items carry them
      // the last one wins, and missing keys leave 0.
      for (final HashMap kv : (List<HashMap>) items) {
        for (final String k : (Set<String>) kv.keySet()) {
          if (k.equals("eachexp")) {
            exp = ((Integer) kv.get(k)).intValue();
          }
          if (k.equals("eachmoney")) {
            copper = ((Integer) kv.get(k)).intValue();
          }
          Log.e("", "K=" + k);
          Log.e("", "value=" + exp);
        }
      }
      owner.owner.rewardCallback.onReward(GameState.count, copper, exp);
    }
  }

  private final Response response;
}
