/*
 * Base for queued tasks: with no duration the timer stays null and TaskQueue runs the task at
 * once; with a duration it waits for its ElapsedTimer.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.ElapsedTimer;

public abstract class TimedTask {
    ElapsedTimer timer;
    
    public TimedTask() {
    }
    
    public TimedTask(long duration) {
        timer = new ElapsedTimer(duration);
    }
    
    public abstract void execute();
}
