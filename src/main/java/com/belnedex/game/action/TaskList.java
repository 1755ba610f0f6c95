/*
 * Synchronized FIFO of TimedTasks used by TaskQueue; each operation locks the list, and pushFront
 * returns a task that is not yet due to the head.
 */
package com.belnedex.game.action;

import java.util.LinkedList;

final class TaskList {
    private LinkedList list;
    final TaskQueue owner;
    
    TaskList(TaskQueue owner) {
        this.owner = owner;
        list = new LinkedList();
    }
    
    public synchronized TimedTask dequeue() {
        // Returns null when the list is empty, which ends TaskQueue's run loop.
        return (TimedTask) list.poll();
    }
    
    public synchronized void add(TimedTask t) {
        list.add(t);
    }
    
    public synchronized void clear() {
        list.clear();
    }

    public synchronized void pushFront(TimedTask t) {
        list.addFirst(t);
    }
}
