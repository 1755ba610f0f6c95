/*
 * An event listener for the mail page popup that refreshes MainMenuView, just as
 * PrivateLetterReleaseCallback does for the letter popup.
 */
package com.belnedex.ui.friend;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.ui.base.EventListener;

final class ReleaseCallback implements EventListener {
 final MailPage owner;

 ReleaseCallback(MailPage owner) {
  this.owner = owner;
 }

 @Override
 public final void onEvent() {
  MainMenuView.getInstance();
  MainMenuView.refresh();
 }
}
