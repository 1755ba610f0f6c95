/*
 * Runnable for a failed tree request: it refreshes the game UI and dismisses the owner's tree
 * dialog. Any registered reward callback then gets -1 for count, gold and exp.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.game.base.GameActivity;

final class FailureTask implements Runnable {
  final NetCallback owner;

  FailureTask(NetCallback netCallback) {
    this.owner = netCallback;
  }

  @Override
  public final void run() {
    GameActivity.refreshUi();
    MoneyTreeDialog2.dismiss(owner.owner);
    if (owner.owner.rewardCallback != null) {
      owner.owner.rewardCallback.onReward(-1, -1, -1);
    }
  }
}
