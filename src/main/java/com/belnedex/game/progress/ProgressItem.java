/*
 * Plain data holder for one progress entry: current and target counts, a completion flag, id,
 * type, name and level.
 */
package com.belnedex.game.progress;

public final class ProgressItem {
    public int current;
    public boolean completed;
    public int id;
    public int type;
    public int target;
    public String name;
    public int level;
}
