package com.game.view;

public abstract class ToggleTask 
{
	public boolean running  = false;
	boolean started = false;
	
	public final void setRunning(boolean b) {
		running = b;
		if (running)
			onRun();
		else
			onStop();
	}

	public abstract void onRun();
	public abstract void onStop();
	
	public void onStarted() {};
	
	/**
	 * Calls onStarted at most once per instance, however often open() runs.
	 */
	public void open() {
		build();
	}

	/**
	 * Builds the panel (onStarted) without showing it; open() then builds it no more.
	 */
	public final void build() {
		if (!started) {
			started = true;
			onStarted();
		}
	}
}
