package com.belnedex.ui.moneytree;

import com.belnedex.game.model.state.GameState;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class ResponseCallback implements com.belnedex.async.ResponseCallback {
  ResponseCallback(MoneyTreeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(Response response) {
    final List items = ((GameState) response.getData()).items;
    ContextUtil.postOnMainThread(new Reward10Task(this, items));
  }

  @Override
  public void onFailure(Response response, Exception ee) {
    // On failure the popup is closed, both shake buttons become clickable again, and the counts
    // are reloaded. This runs on the network thread, so the views are changed on the main thread.
    ContextUtil.postOnMainThread(new Runnable() {
      public void run() {
        dialog.popup.dismiss();
        dialog.rock1Button.setClickable(true);
        dialog.rock10Button.setClickable(true);

        dialog.refreshData();
      }
    });
  }

  final MoneyTreeDialog dialog;
}
