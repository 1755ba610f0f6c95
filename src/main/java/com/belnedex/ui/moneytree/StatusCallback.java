/*
 * StatusProvider listener that open registers. On each change it reads the current status and
 * posts StatusUpdateTask, so the label updates run on the main thread.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.utils.ContextUtil;

final class StatusCallback implements Listener {
  final MoneyTreeDialog owner;

  StatusCallback(MoneyTreeDialog dialog) {
    this.owner = dialog;
  }

  @Override
  public final void onChanged() {
    final StatusInfo priceInfo = StatusProvider.getInstance().status;
    ContextUtil.postOnMainThread(new StatusUpdateTask(this, priceInfo));
  }
}
