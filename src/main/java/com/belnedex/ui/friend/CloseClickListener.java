/*
 * Close handler for the mail page. It requests page 1 of the friend list with the cached ids,
 * hides the mail layout and its popup, drops the background images and hints the VM to collect.
 */
package com.belnedex.ui.friend;

import android.view.View;

import com.belnedex.game.base.GameState;

final class CloseClickListener implements View.OnClickListener {
 final MailPage owner;

 CloseClickListener(MailPage owner) {
  this.owner = owner;
 }

 @Override
 public final void onClick(View v) {
  MailPage.mailListRequest.sendFriendListReq(GameState.cachedIdA, GameState.cachedNameB, 1);
  this.owner.mailLayout.setVisibility(View.GONE);
  MailPage.mailUi.requestHide();
  this.owner.clearBackgrounds();
  System.gc();
 }
}
