/*
 * The main-thread step for memberType 1 replies: it shows the system mail view with the notices
 * cached for the selected id, and does nothing when none are cached.
 */
package com.belnedex.ui.friend;

final class PrivateLetterRefreshTask implements Runnable {
 final PrivateLetterCallback owner;

 PrivateLetterRefreshTask(PrivateLetterCallback owner) {
  this.owner = owner;
 }

 @Override
 public final void run() {
  if(MailPage.noticeMap.get(MailPage.selectedId) != null) {
   MailPage.showSystemMail(MailPage.noticeMap.get(MailPage.selectedId));
  }
 }
}
