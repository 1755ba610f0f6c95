/*
 * A Runnable that calls notifyDataSetChanged on the owner of the given RewardCallback, so that
 * list redraws from its current data.
 */
package com.belnedex.ui.friend;

final class AdapterRefreshTask implements Runnable {
     final RewardCallback owner;

 AdapterRefreshTask(RewardCallback owner) {
  this.owner = owner;
 }

 @Override
 public final void run() {
  this.owner.owner.notifyDataSetChanged();
 }
}
