/*
 * Plain record of a timer's id, name, start, end, duration, repeat and state.
 */
package com.belnedex.game.config.chapter;

public final class TimerInfo {
    public int timerId;
    public String timerName;
    public long startTime;
    public long endTime;
    public long duration;
    public int repeat;
    public int state;
}
