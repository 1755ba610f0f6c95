/*
 * Parallel lists of mids and X and Y locations, with nid defaulting to -1 until a reply sets it.
 */
package com.belnedex.net.req.battle2;

import java.util.ArrayList;
import java.util.List;

public final class BossTraceList
{
  public List locXs = new ArrayList();
  public List locYs = new ArrayList();
  public List mids = new ArrayList();
  public int nid = -1;
}
