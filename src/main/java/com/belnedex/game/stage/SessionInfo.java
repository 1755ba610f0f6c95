/*
 * Plain holder for long last, start and end times, a count and a raw events list that starts null.
 */
package com.belnedex.game.stage;

import java.util.ArrayList;

public final class SessionInfo {
    public long lastTime;
    public ArrayList events;
    public long endTime;
    public long startTime;
    public int count;
}
