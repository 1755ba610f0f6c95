/*
 * Close handler for a NoticePopup over the mail page. It reloads the friend list at the page held
 * in MailPage.currentPage, dismisses the popup if it is showing and clears the layout's
 * background.
 */
package com.belnedex.ui.friend;

import android.view.View;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameState;
import com.game.view.NoticePopup;

final class ClosePanelClickListener implements View.OnClickListener {
 private final NoticePopup panel;
 private final RelativeLayout layout;

 ClosePanelClickListener(NoticePopup popup, RelativeLayout view) {
  this.panel = popup;
  this.layout = view;
 }

 @Override
 public final void onClick(View v) {
  MailPage.mailListRequest.sendFriendListReq(GameState.cachedIdA, GameState.cachedNameB, MailPage.currentPage);
  this.panel.dismissIfShowing();
  // The background is cleared both by resource id and by drawable, so no image stays attached to
  // the layout.
  this.layout.setBackgroundResource(0);
  this.layout.setBackgroundDrawable(null);
 }
}
