package com.belnedex.net.core;

/**
 * Receives the progress and the result of a NetBuffer download. onProgress runs on the main
 * thread; onSuccess gets the downloaded File.
 */
public abstract class NetChannel {

	public abstract void onProgress(long total, long done);

	public abstract void onSuccess(Object data);

	public abstract void onFailure(int errorNo, String msg);
}
