/*
 * Holds one process-wide pool for submitted tasks. It keeps 10 core threads, adds threads up to 20
 * only once its 15-slot queue is full, and lets the extra threads idle 15 seconds before they end.
 * When all 20 threads are busy and the queue is full, the oldest queued task is dropped to make
 * room for the new one.
 */
package com.belnedex.async;

import android.util.Log;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private static ThreadPoolManager instance = new ThreadPoolManager();
    private ArrayBlockingQueue taskQueue;
    private AbstractExecutorService executor;
    

    protected ThreadPoolManager() {
	taskQueue = new ArrayBlockingQueue<Runnable>(15);
	executor  = new ThreadPoolExecutor(10, 20, 15, TimeUnit.SECONDS, taskQueue, new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public static ThreadPoolManager getInstance() {
	return instance;
    }

    public final void execute(Runnable command) {
	executor.execute(command);
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones; the wait that follows lasts one
     * microsecond.
     */
    public final void shutdown() {
	if(executor!=null){
	    executor.shutdownNow();
	    try {
        	executor.awaitTermination(1, TimeUnit.MICROSECONDS);
        } catch (InterruptedException e) {
        		e.printStackTrace();
        }
	    Log.i(ThreadPoolManager.class.getName(), "DefaultThreadPool shutdownRightnow");
	}
    }
}
