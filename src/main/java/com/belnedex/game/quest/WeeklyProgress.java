/*
 * Holds week max star, day process, cost and a Schedule; toString prints the three numbers but not
 * the schedule.
 */
package com.belnedex.game.quest;

public final class WeeklyProgress {
    public int weekMaxStar;
    public int dayProcess;
    public Schedule schedule;
    public int cost;

    @Override
    public final String toString() {
        return "weekMaxStar:" + this.weekMaxStar + " dayProcess:" + this.dayProcess + " cost:" + this.cost;
    }
}
