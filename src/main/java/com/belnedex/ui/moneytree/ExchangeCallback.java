/*
 * Event listener that MoneyTreeDialog registers on its panel helper. On each event it refreshes
 * the main menu.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.model.provider.SkillProvider;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.req.status.StatusData;
import com.belnedex.ui.base.EventListener;
import com.belnedex.ui.bag.BagPanel;

final class ExchangeCallback implements EventListener {
  final MoneyTreeDialog dialog;

  ExchangeCallback(MoneyTreeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onEvent() {
    MainMenuView.getInstance();
    MainMenuView.refresh();

    StatusData skillInfo = SkillProvider.getInstance().skills;

    // When the player holds neither item 4464 nor item 4465, it queues action 30 with argument 1
    // and flushes the queue at once.
    if ((BagPanel.getInstance().getItemCount(4464) == 0) && (BagPanel.getInstance().getItemCount(4465) == 0)) {
      ActionQueue.addAction(30, 1);
      ActionQueue.flush();
    }
  }
}
