/*
 * An event listener for the private letter popup that calls MainMenuView's static refresh after a
 * getInstance call whose result is not used.
 */
package com.belnedex.ui.friend;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.ui.base.EventListener;

final class PrivateLetterReleaseCallback implements EventListener {
 final PrivateLetterPanel owner;

 PrivateLetterReleaseCallback(PrivateLetterPanel owner) {
  this.owner = owner;
 }

 @Override
 public final void onEvent() {
  MainMenuView.getInstance();
  MainMenuView.refresh();
 }
}
