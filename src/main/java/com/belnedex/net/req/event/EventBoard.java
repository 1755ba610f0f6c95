package com.belnedex.net.req.event;

import java.util.ArrayList;

/**
 * TimedEventRequest leaves these constructor defaults when cs, ct or el is absent.
 */
public final class EventBoard {
  public ArrayList events;
  public int count;
  // false when the server sends 0.
  public boolean closed;

  // constructors
  public EventBoard() {
    events = new ArrayList();
    count = 0;
    closed = false;
  }
}
