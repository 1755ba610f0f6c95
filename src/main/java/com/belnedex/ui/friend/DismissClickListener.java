/*
 * Hides the mail page and its popup, releases the background images, hints garbage collection,
 * then clears and flushes ActionQueue. Unlike CloseClickListener, it sends no friend list request.
 */
package com.belnedex.ui.friend;

import android.view.View;

import com.belnedex.game.settings.ActionQueue;

final class DismissClickListener implements View.OnClickListener {
 final MailPage owner;

 DismissClickListener(MailPage owner) {
  this.owner = owner;
 }

 @Override
 public final void onClick(View v) {
  this.owner.mailLayout.setVisibility(View.GONE);
  MailPage.mailUi.requestHide();
  this.owner.clearBackgrounds();
  System.gc();
  ActionQueue.clear();
  ActionQueue.flush();
 }
}
