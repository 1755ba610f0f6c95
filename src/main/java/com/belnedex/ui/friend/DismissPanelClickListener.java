/*
 * Dismiss handler for a NoticePopup. It reloads the friend list at the current page, shows the
 * mail popup again, closes the notice popup and then detaches and recycles the background images.
 */
package com.belnedex.ui.friend;

import android.view.View;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameState;
import com.belnedex.utils.BitmapUtil;
import com.game.view.NoticePopup;

final class DismissPanelClickListener implements View.OnClickListener {
 private final NoticePopup panel;
 private final RelativeLayout layout;

 DismissPanelClickListener(NoticePopup popup, RelativeLayout view) {
  this.panel = popup;
  this.layout = view;
 }

 @Override
 public final void onClick(View v) {
  MailPage.mailListRequest.sendFriendListReq(GameState.cachedIdA, GameState.cachedNameB, MailPage.currentPage);
  MailPage.mailUi.requestShow();
  this.panel.dismissIfShowing();
  // Both calls detach the layout's background before MailPage.background is handed to
  // BitmapUtil.recycleDrawable below, so this layout no longer references that drawable when it is
  // recycled.
  this.layout.setBackgroundResource(0);
  this.layout.setBackgroundDrawable(null);
  BitmapUtil.recycleDrawable(MailPage.background);
 }
}
