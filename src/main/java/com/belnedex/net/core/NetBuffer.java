/*
 * Starts the download on the shared thread pool and relays the task's callbacks to the channel
 * given in the latest download call. Progress is reposted to the main thread. Success and failure
 * are passed on without reposting.
 */
package com.belnedex.net.core;

import com.belnedex.async.ProgressListener;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ResumeDownloadTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Downloads a url into a file through ResumeDownloadTask, resuming after the bytes the file
 * already holds, and hands progress and result to a NetChannel.
 */
public final class NetBuffer implements ResponseCallback, ProgressListener {

	private NetChannel channel;
	private String savePath;

	public final void download(String url, String savePath, NetChannel channel) {
		// Kept in fields because the callbacks only receive the Response. A second download on the
		// same instance replaces them, so earlier tasks then report to the new channel and path.
		this.channel = channel;
		this.savePath = savePath;
		ThreadPoolManager.getInstance().execute(new ResumeDownloadTask(null, url, new ArrayList(), this, this, savePath));
	}

	@Override
	public final void onProgress(int state, final long max, final long progress, String name) {
		// Read now, so the posted Runnable reports to the channel stored when this callback ran.
		final NetChannel target = channel;
		ContextUtil.postOnMainThread(new Runnable() {
			@Override
			public void run() {
				target.onProgress(max, progress);
			}
		});
	}

	@Override
	public final void onSuccess(Response rep) {
		channel.onSuccess(new File(savePath));
	}

	@Override
	public final void onFailure(Response rep, Exception ex) {
		// Failures always carry error number -1; the message is null when no exception came.
		channel.onFailure(-1, ex == null ? null : ex.getMessage());
	}
}
