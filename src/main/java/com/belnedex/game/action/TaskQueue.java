package com.belnedex.game.action;

public final class TaskQueue {
    TaskList queue;
    
    public TaskQueue() {
        queue = new TaskList(this);
    }

    public final void enqueue(TimedTask t) {
        queue.add(t);
    }
    
    // Runs queued tasks in order until one is not yet due; returns whether any ran.
    public final boolean runTasks() {
        int ran = 0;

        TimedTask t;
        while ((t = queue.dequeue()) != null) {
            
            boolean isExpired = (t.timer == null) || t.timer.isExpired();
            
            if (isExpired) {
                t.execute();
                ran++;
            } else {
                // The first task that is not yet due goes back to the head, so the tasks behind it
                // wait even if they are due.
                queue.pushFront(t);
                return ran > 0;
            }
        }
        
        return ran > 0;
    }
}
