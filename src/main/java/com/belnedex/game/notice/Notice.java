/*
 * Plain data holder for a notice title, priority and integer start and end times.
 */
package com.belnedex.game.notice;

public final class Notice {
    public String title;
    public int priority;
    public int startTime;
    public int endTime;
}
