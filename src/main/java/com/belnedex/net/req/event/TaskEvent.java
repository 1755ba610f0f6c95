package com.belnedex.net.req.event;

public final class TaskEvent {
  public int id;
  public int amount;
  // -9999 when the server sends none.
  public int cooldown;
  /**
   * Stays 0 when the server omits fc.
   */
  public int finishCount;
}
