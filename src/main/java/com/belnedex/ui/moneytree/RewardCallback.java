/*
 * Receiver for tree results; FailureTask calls onReward with -1 for every argument.
 */
package com.belnedex.ui.moneytree;

public interface RewardCallback {
  public void onReward(int count, int gold, int exp);
}
