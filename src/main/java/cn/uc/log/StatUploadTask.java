/*
 * Runs one statistics upload off the caller's thread; when the response is not a success it writes
 * the untimestamped line to the stat file, where write adds its own timestamp.
 */
package cn.uc.log;

import cn.uc.sdk.mini.base.net.SdkResponse;

/**
 * 统计异步上传日志任务
 */
final class StatUploadTask implements Runnable {
	final String uploadLine;
	final String rawLine;
	
	StatUploadTask (String uploadLine, String rawLine) {
		this.uploadLine = uploadLine;
		this.rawLine = rawLine;
	}
	
	@Override
	public final void run() {
		SdkResponse sr = SdkLog.sendLog(uploadLine);
		if (sr.isSuccess())
			SdkLog.debug("UCLog", "stat", "statlog 上传成功");
		else {
			SdkLog.debug("UCLog", "stat", "日志即时上传失败，写入日志文件");
			LogWriter.write(rawLine, LogLevel.STAT);
		}
	}
}
