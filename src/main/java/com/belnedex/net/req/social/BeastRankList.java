package com.belnedex.net.req.social;

import java.util.ArrayList;

public final class BeastRankList {
  public int total;
  public int limit;
  /**
   * Raw list that BeastRankRequest fills with BeastRankEntry objects. Cast each element on read.
   */
  public ArrayList items;

  // constructors
  public BeastRankList() {
    items = new ArrayList();
  }
}
