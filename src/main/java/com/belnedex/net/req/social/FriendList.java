/*
 * Result of FriendRequest: "fm" and "hs" values plus FriendEntry items.
 */
package com.belnedex.net.req.social;

import java.util.ArrayList;

public final class FriendList {
  public int total;
  public int limit;
  public ArrayList items;

  // constructors
  public FriendList() {
    items = new ArrayList();
  }
}
