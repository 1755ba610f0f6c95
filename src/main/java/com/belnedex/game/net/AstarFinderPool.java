/*
 * Runs path searches on one background thread over one fixed grid. findPath queues an AstarTask
 * keyed by its callback and interrupts the worker, which wakes and drains the queue, so results
 * arrive through each callback on the worker thread. stop ends the loop and clears the callback of
 * each queued task, so those tasks finish without calling back.
 */
package com.belnedex.game.net;

/**
 * 后台寻路线程，用在玩家或者怪物可能需要寻路的地方，同时提供地图数据
 * 
 */
public final class AstarFinderPool implements Runnable {
	private TaskQueue queue = new TaskQueue(this);
	private MapGrid grid;
	private boolean running;
	private Thread worker;

	/**
	 * The worker starts here, so findPath can be used as soon as construction returns.
	 */
	private AstarFinderPool(MapGrid blocks) {
		grid = blocks;

		running = true;
		worker = new Thread(this);

		worker.setName("AstarFinderPool");

		worker.start();
	}

	public AstarFinderPool(final int[][] blocks) {
		this(new MapGrid(blocks));
	}

	public final void stop() {
		running = false;
		queue.clearTargets();
		worker.interrupt();
	}

	public final void findPath(final int startX, final int startY,
			final int goalX, final int goalY, final PathCallback callback) {
		// No movement needed: the callback gets null at once, on the calling thread.
		if (startX == goalX && startY == goalY) {
			callback.onPathFound(null);
			return;
		}
		AstarTask task = new AstarTask(grid, startX, startY, goalX, goalY,
				callback);
		// A queued task with the same callback takes the new coordinates, so a caller who asks
		// again before the worker reaches it gets only the newest route.
		AstarTask same = queue.findEqual(task);
		if (same != null) {
			same.grid = task.grid;
			same.startX = task.startX;
			same.startY = task.startY;
			same.goalX = task.goalX;
			same.goalY = task.goalY;
			same.ended = task.ended;
			same.allowDiagonal = task.allowDiagonal;
		} else {
			queue.add(task);
		}

		worker.interrupt();
	}

	@Override
	public final void run() {
		while (running) {

			// 休眠，直到有新任务时被中断唤醒
			try {
				// An interrupt that lands while tasks are running stays pending, so this sleep
				// returns at once and no request is missed.
				Thread.sleep(1000000);
			} catch (InterruptedException e) {
			}

			AstarTask task;

			// take returns null once the queue is empty, which ends the draining loop.
			task = queue.take();
			while (task != null) {
				task.run();

				task = queue.take();
			}
		}
	}
}
