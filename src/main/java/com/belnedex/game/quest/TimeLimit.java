/*
 * Plain holder for a long deadline together with day and hour counts.
 */
package com.belnedex.game.quest;

public final class TimeLimit {
    public long deadline;
    public int days;
    public int hours;
}
