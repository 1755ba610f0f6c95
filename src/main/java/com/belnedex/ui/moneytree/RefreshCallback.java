/*
 * SkillProvider listener that open registers; each change calls refreshStatus, which posts
 * UpdateViewTask for the level and exp views.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.game.model.provider.Listener;

final class RefreshCallback implements Listener {
  final MoneyTreeDialog owner;

  RefreshCallback(MoneyTreeDialog rewardDialog) {
    this.owner = rewardDialog;
  }

  @Override
  public final void onChanged() {
    MoneyTreeDialog.refreshStatus(owner);
  }
}
