/*
 * Public logging entry points: debug, warn, error and the stat family each build one
 * backtick-separated line, append it through LogWriter.write and echo it to logcat. stat pairs an
 * "enter" call with a later call on the same item through LogWriter's timers, and can upload the
 * line on a new thread instead of writing it.
 */
package cn.uc.log;

import android.util.Log;

import cn.uc.sdk.mini.base.net.HttpWorker;
import cn.uc.sdk.mini.base.net.LogEntry;
import cn.uc.sdk.mini.base.net.SdkRequest;
import cn.uc.sdk.mini.base.net.SdkResponse;
import cn.uc.sdk.mini.base.net.ServerHost;
import cn.uc.log.util.NetworkUtil;
import cn.uc.log.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 日志输出合项工具类 	
 */
public final class SdkLog {
	/**
	 * Compared by ordinal (ERROR 0, WARN 1, DEBUG 2); at DEBUG every level passes, while ERROR
	 * would let only error through.
	 */
	private static LogPriority threshold = LogPriority.DEBUG;	
	
	/** 把异常栈转化成字符串 */
	private static String stackTraceOf(Exception exception) {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		exception.printStackTrace(new PrintStream(buf));
		return buf.toString();
	}
	/** 打印输出到Logcat供调试 */
	private static void logToLogcat(LogLevel level, String message) {
		// Uses one fixed logcat tag; INFO, STAT and UPDATE all print at info priority.
		switch (level) {
		case INFO:
		case STAT:
		case UPDATE:
			Log.i("UCGameSdk", message);
			break;
		case DEBUG:
			Log.d("UCGameSdk", message);
			break;
		case WARN:
			Log.w("UCGameSdk", message);
			break;
		case ERROR:
			Log.e("UCGameSdk", message);
			break;

		}
	}

	/**
	 * A stack trace is joined to message with CRLF, or replaces it when message is empty; null tag
	 * and event become empty so the line keeps its three fields, tag`event`message.
	 */
	private static void log(LogLevel level, String tag, String message,
			String event, Exception exception) {
		if (exception != null) {
			String stackTrace = stackTraceOf(exception);
			message = !StringUtil.isEmpty(message) ? message
					+ "\r\n" + stackTrace : stackTrace;
		}

		tag = (tag == null) ? "" : tag;
		event = (event == null) ? "" : event;

		message = String
				.format("%s`%s`%s", tag, event, message);

		// 写入本地日志文件
		LogWriter.write(message, level);
		// 打印输出到logcat
		logToLogcat(level, message);
	}

	/**设置日志tag
	 * @param tag tag字符串 来区分日志文件前缀
	 */
	public static void setTag(String tag) {
		LogWriter.setLogTag(tag);
	}
	/** 输出调试信息,供调试使用
	 * @param tag
	 *            作用域标签
	 * @param function
	 *            方法标识
	 * @param msg
	 *            技术信息
	 */
	public static void debug(String tag, String function, String msg) {
		debug(tag, function, msg, null);
	}

	/**
	 * 输出调试信息,供调试使用
	 * 
	 * @param tag
	 *            作用域标签
	 * @param function
	 *            方法标识
	 * @param msg
	 *            技术信息
	 * @param exception
	 *            异常对象
	 * 
	 */
	public static void debug(String tag, String function, String msg,
			Exception exception) {
		if (threshold.ordinal() >= LogPriority.DEBUG.ordinal()) {
			log(LogLevel.DEBUG, tag, msg, function, exception);
		}
	}

	/** 输出性能开销。
	 * @param project 项目标识
	 * @param function 所在方法
	 * @param position 所在代码行
	 * @param cost 开销数值
	 */
	public static void logCost(String project, String function, String position,
			String cost) {
		// Routes through stat with item "cost-project.function" and position as the stat function,
		// so position "enter" starts the timer and any later position emits the cost line.
		stat("cost-" + project + "." + function, position, cost);
	}

	/**
	 * 输出错误信息
	 */
	public static void error(String module, String project, String branch,
			String message, Exception ex, int tid, String desc) {
		if (threshold.ordinal() >= LogPriority.ERROR.ordinal()) {
			if (ex != null) {
				String stackTrace = stackTraceOf(ex);
				message = !StringUtil.isEmpty(message) ? message
						+ "\r\n" + stackTrace : stackTrace;
			}

			int ucid = AppContext.getInt("key_ucid");
			String addr = NetworkUtil.getAddress();

			if (module == null)
				module = "";
			if (project == null)
				project = "";
			if (branch == null)
				branch = "";
			if (addr == null)
				addr = "";
			if (message == null)
				message = "";

			// Line layout is module`project`ucid`tid`branch`addr`message`desc; line breaks in
			// message become <br> and CR is removed so the message stays on one file line, while
			// logcat gets it unflattened.
			LogWriter.write(String.format("%s`%s`%d`%d`%s`%s`%s`%s", module,
					project, ucid, tid, branch, addr,
					message.replace("\n", "<br>").replace("\r", ""), desc), LogLevel.ERROR);
			logToLogcat(LogLevel.ERROR, message);
		}
	}
	
	 private static void stat(String statItem, String function, String logInfo, boolean isUpload, long logTime) {
		 // An "enter" call only records the start time and writes nothing; a later call with any
		 // other function emits a line if the item's timer is running.
		 if (function.equals("enter")) {
			LogWriter.startTimer(statItem,System.currentTimeMillis());
		 } else {  
			// A non-enter call without a prior enter, or a second one after the reset below, is
			// dropped silently.
			if (LogWriter.isTimerRunning(statItem)) {				
				int ucid = AppContext.getInt("key_ucid");
				// Layout is item`function`start`end`ucid`info, with start from the timer and end
				// from logTime, so elapsed time is end minus start.
				String msg = String.format("%s`%s`%d`%d`%d`%s",
						statItem, function, LogWriter.getTimerValue(statItem),
						logTime, ucid, logInfo);		
				
				if (isUpload) { //立即上传日志
					String line = LogWriter.formatLine(msg);
					// The upload line already carries the timestamp from formatLine; the raw msg
					// is kept so a failed upload can still be written to the stat file.
					new Thread(new StatUploadTask(line, msg)).start();
				}
				else {//不是立即上传，将日志写文件
					LogWriter.write(msg, LogLevel.STAT);
				}
				// 打印输出
				logToLogcat(LogLevel.STAT, msg);
				// 重置计时器
				LogWriter.resetTimer(statItem);
			}
		 }          
    }
	 
	/**
	 * Blocks on a synchronous HTTP post, so statistics uploads call it from the StatUploadTask
	 * thread.
	 */
	public static SdkResponse sendLog(String logContent) {	 
		 LogEntry le = new LogEntry();	      
	      le.content = logContent;
	      le.logType = 2;
	      le.contentType = 2;
	      
	      String host = ServerHost.getHost();
	      AppContext.getString("key_mve");
	      SdkRequest sr = new SdkRequest("system.sdklog");
	      sr.data = le.toJson();

	      return new HttpWorker().syncPost(host, sr.toString(),
					"system.sdklog");
	}

	/** 输出警告信息
	 * @param tag  作用域标签
	 * @param function 方法标识
	 * @param msg 警告内容
	 */
	public static void warn(String tag, String function, String msg) {
     //警告日志,可能造成功能丧失
	  warn(tag, function, msg, null);
	}

	/**输出警告信息
	 * @param tag 作用域标签
	 * @param function 方法标识
	 * @param msg 警告内容
	 * @param exception 异常内容
	 */
	public static void warn(String tag, String function, String msg,
			Exception exception) {
		if (threshold.ordinal() >= LogPriority.WARN.ordinal())
			log(LogLevel.WARN, tag, msg, function, exception);
			
	}
		
	

	/**统计,即时上传日志
	 * @param statItem 统计项
	 * @param function 统计方式
	 * @param logInfo 统计信息
	 */
	public static void statAndUpload(String statItem, String function, String logInfo) {
		// Only uploaded stats get the "msg:" prefix on their info field.
		logInfo = String.format("msg:%s", logInfo);
		stat(statItem, function, logInfo, true, System.currentTimeMillis());
    }
	
	/**统计输出
	 * @param statItem 统计项
	 * @param function 统计方式
	 * @param logInfo 统计信息
	 */
	public static void stat(String statItem, String function, String logInfo) {
		
		stat(statItem, function, logInfo, false, System.currentTimeMillis());
    }
	
	/**简单统计输出
	 * @param tag 统计项
	 * @param postfix 统计方式
	 * @param extra 统计信息
	 */
	 public static void statSimple(String tag, String postfix, String extra) {
		 int ucid = AppContext.getInt("key_ucid");
			// Writes at once with both time fields 0 and no timer check, so no enter call is
			// needed.
			String msg = String.format("%s`%s`%d`%d`%d`%s",tag, postfix, 0, 0, ucid, extra);		
			
			LogWriter.write(msg, LogLevel.STAT);

			// 打印输出
			logToLogcat(LogLevel.STAT, msg);
		}

}
