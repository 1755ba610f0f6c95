/*
 * The main-thread step for replies whose memberType is not 1: it passes MailPage.memberMap and the
 * selected id to showMessages, which merges that member list into the history.
 */
package com.belnedex.ui.friend;

final class PrivateLetterSaveTask implements Runnable {
 final PrivateLetterCallback owner;

 PrivateLetterSaveTask(PrivateLetterCallback owner) {
  this.owner = owner;
 }

 @Override
 public final void run() {
  PrivateLetterPanel.getInstance().showMessages(MailPage.memberMap, MailPage.selectedId);
 }
}
