/*
 * Holds a rank value and count, an entry list and a timestamp.
 */
package com.belnedex.game.config.data;

import java.util.ArrayList;
import java.util.List;

public final class RankInfo {
    public int rankValue;
    public int rankCount;
    public List rankEntries = new ArrayList();
    public long rankTime;
}
