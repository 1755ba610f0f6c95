/*
 * Runs after a friend list merge. It sets the page's hasUnreadMail when any reply entry has
 * readFlag 0, queues action 9 with one of two values depending on that flag and flushes the queue.
 * It then binds a new MailAdapter over MailPage.mailEntries.
 */
package com.belnedex.ui.friend;

import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.req.social2.FriendList;

final class MailListTask implements Runnable {
 final MailListCallback owner;
 private final FriendList response;

 MailListTask(MailListCallback owner, FriendList response) {
  this.owner = owner;
  this.response = response;
 }

 @Override
 public final void run() {
  this.owner.owner.hasUnreadMail = false;
  int i;
  // Scanning only the reply gives the same result as scanning the merged list, because
  // MailListCallback set readFlag to 1 on every older entry.
  for(i = 0; i < response.items.size(); ++i) {
   if(response.items.get(i).readFlag == 0) {
    this.owner.owner.hasUnreadMail = true;
    break;
   }
  }

  if(this.owner.owner.hasUnreadMail) {
   ActionQueue.addAction(9, 2);
   ActionQueue.flush();
  }
  else {
   ActionQueue.addAction(9, 1);
   ActionQueue.flush();
  }

  // A new adapter is bound on each run instead of notifying the existing one.
  MailAdapter adapter = new MailAdapter(MailPage.appContext, MailPage.mailEntries);
  this.owner.owner.mailList.setAdapter(adapter);
 }
}
