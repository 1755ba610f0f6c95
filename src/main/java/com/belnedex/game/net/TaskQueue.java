package com.belnedex.game.net;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Synchronized FIFO of pending AstarTasks shared by calling threads and the finder's worker. take
 * returns null when the queue is empty, which ends the worker's draining loop. findEqual returns
 * the first task whose callback matches, or null.
 */
final class TaskQueue {
	final AstarFinderPool finder;
	private LinkedList tasks;

	TaskQueue(AstarFinderPool astar) {
		finder = astar;
		tasks = new LinkedList();
	}

	public final synchronized AstarTask take() {
		return (AstarTask) tasks.poll();
	}

	public final synchronized AstarTask findEqual(AstarTask item) {
		AstarTask task;
		Iterator iterator = tasks.iterator();
		do {
			if (!iterator.hasNext()) {
				task = null;
				break;
			}

			task = (AstarTask) iterator.next();
		} while (!task.equals(item));
		return task;
	}

	public final synchronized void clearTargets() {
		for (int i = 0; i < tasks.size(); i++)
			((AstarTask) tasks.get(i)).callback = null;
	}

	public final synchronized void add(final AstarTask task) {
		tasks.add(task);
	}
}
