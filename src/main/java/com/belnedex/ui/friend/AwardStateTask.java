/*
 * Runs on the main thread after an award succeeds: it sets index to 2 on the mail at the adapter's
 * selectedIndex, cast as GangNotice, then redraws that adapter.
 */
package com.belnedex.ui.friend;

import com.belnedex.net.req.social2.GangNotice;

final class AwardStateTask implements Runnable {
     final AwardCallback owner;

 AwardStateTask(AwardCallback owner) {
  this.owner = owner;
 }

 @Override
 public final void run() {
  ((GangNotice)this.owner.owner.mails.get(this.owner.owner.selectedIndex)).index = 2;
  this.owner.owner.notifyDataSetChanged();
 }
}
