/*
 * One friend row, filled by FriendRequest from each "fl" element.
 */
package com.belnedex.net.req.social;

public final class FriendEntry {
  public boolean online;
  public int medal;
  public int level;
  public String name;
  // ranking.
  public int rank;
}
