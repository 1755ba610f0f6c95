/*
 * Plain record of an id, title, score, level, time, rank, flag and count.
 */
package com.belnedex.game.config.record;

public final class RecordInfo {
    public int id;
    public String title;
    public int score;
    public int level;
    public long time;
    public int rank;
    public int flag;
    public int count;
}
