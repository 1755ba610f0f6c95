/*
 * Progress record with current and total counts, a completed count, an update timestamp and two
 * untyped lists that start empty.
 */
package com.belnedex.game.config.chapter;

import java.util.ArrayList;
import java.util.List;

public final class ProgressInfo {
    public int current;
    public int total;
    public List entries = new ArrayList();
    public List extras = new ArrayList();
    public int completed;
    public long updateTime;
}
