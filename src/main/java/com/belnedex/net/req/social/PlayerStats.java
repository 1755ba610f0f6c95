package com.belnedex.net.req.social;

/**
 * Filled by StatsRequest.parse when the status is zero or above.
 */
public final class PlayerStats {
  // false when the server reports state 3.
  public boolean active;
  public int level;
  public int maxHp;
  public int hp;
  public long downTime;
  public long fightTime;
  public int lastCount;
  public int maxCount;
}
