/*
 * Appends timestamped, backtick-separated lines to per-level log files and holds the statistics
 * timers. write asks getLogDir for a directory built from key_rootDir and key_gameId in
 * AppContext, names the file by level, time and tag, and appends the output of formatLine; with no
 * root directory nothing is written. The first write of the process also sweeps each retention
 * rule's directories with deleteExpired. The timer methods share AppContext.timers, where a
 * positive value is a start time and 0 means stopped.
 */
package cn.uc.log;

import cn.uc.log.util.StorageUtil;
import cn.uc.log.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 日志写文件类
 * 具体使用参考对外的SdkLog类
 */
public final  class LogWriter {
	/**
	 * Becomes the part of every file name after the time, e.g. debug_<time>.test.log until
	 * setLogTag is called.
	 */
	private static String logTag = "test";//默认日志tag
	
	/** 日志保持维度，即按天每隔几天删除过旧的日志文件 */
	private static ArrayList<LogRule> rules = new ArrayList<LogRule>();
	/** 初始规则只载入一次 */
	private static boolean rulesApplied = false;
	/** 忽略列表只载入一次 */
	private static boolean ignoreListLoaded = false;
	/** 是否读取统计忽略列表 */
	private static boolean readIgnoreList = false;

	static {
		// Debug files are kept 7 days, warn 15, and error, update and stat 30 including internal
		// storage. INFO shares the debug directory, so this rule covers it; ACTION has no rule and
		// its files are never swept.
		rules.add(new LogRule(LogLevel.DEBUG, 7, false));
		rules.add(new LogRule(LogLevel.WARN, 15, false));
		rules.add(new LogRule(LogLevel.ERROR, 30, true));
		rules.add(new LogRule(LogLevel.UPDATE, 30, true));
		rules.add(new LogRule(LogLevel.STAT, 30, true));
	}

	/**
	 * Example: rootDir "/r" and gameId 5 give "/r/ucgamesdk/5/logs/errlog" for ERROR on SDCARD but
	 * "/r/errlog" for INTERNAL; only ERROR, UPDATE and STAT depend on storageType.
	 */
	private static String getLogDir(LogLevel level, LogStorage storageType) {

		String stat_fh = "%s/ucgamesdk/%d/logs/statlog";
		String error_fh = "%s/ucgamesdk/%d/logs/errlog";
		String update_fh = "%s/ucgamesdk/%d/logs/updatelog";
		String action_fh = "%s/ucgamesdk/%d/logs/actionlog";
		String debug_fh = "%s/ucgamesdk/%d/logs/debuglog";
		String warn_fh = "%s/ucgamesdk/%d/logs/warnlog";

		String logDir = null;
		String rootDir = AppContext.getString("key_rootDir");
		int gameId = AppContext.getInt("key_gameId");

		if (rootDir != null && rootDir.length() > 0) {
			switch (level) {
				case INFO:
				case DEBUG:
					logDir = String.format(debug_fh, rootDir, gameId);
					break;
				case ACTION:
					logDir = String.format(action_fh, rootDir, gameId);
					break;
				case ERROR:
					if (storageType == LogStorage.SDCARD)
						logDir = String.format(error_fh, rootDir, gameId);
					else
						logDir = String.format("%s/errlog", rootDir); // 统计，升级的内部存储目录
					break;
				case UPDATE:
					if (storageType == LogStorage.SDCARD)
						logDir = String.format(update_fh, rootDir, gameId);
					else
						logDir = String.format("%s/updatelog", rootDir); // 统计，升级的内部存储目录
					break;
				case STAT:
					if (storageType == LogStorage.SDCARD)
						logDir = String.format(stat_fh, rootDir, gameId);
					else
						logDir = String.format("%s/statlog", rootDir); // 统计，升级的内部存储目录
					break;
				case WARN:
					logDir = String.format(warn_fh, rootDir, gameId);
					break;
			}
		}
		return logDir;
	}

	// 设置log tag
	// 根据不同应用分配tag
	public static void setLogTag(String tag) {
		logTag = tag;
	}

	/**
	 * Deletes each file in logDir whose name date, read as the 8 characters yyyyMMdd after the
	 * first underscore, falls before now minus daysToKeep days; the directory must exist and be
	 * writable.
	 */
	private static void deleteExpired(String logDir, int daysToKeep) {
		Calendar mininum = Calendar.getInstance();
		mininum.add(Calendar.DAY_OF_MONTH, -daysToKeep);

		Calendar compare = Calendar.getInstance();

		File logPath = new File(logDir);

		if (logPath.exists() && logPath.isDirectory()
				&& logPath.canWrite()) {
			File[] logFiles = logPath.listFiles();
			int beginIndex = 0;
			int endIndex = 0;
			String fileName = null;
			for (File file : logFiles) {
				if (file != null) {
					// 日志文件必须是时间串连接
					fileName = file.getName();
					// For a name starting "debug_", beginIndex is 6 and endIndex 14, so the date
					// is the start of the yyyyMMddkk time part; a name without an underscore gives
					// beginIndex 0 and skips parsing.
					beginIndex = fileName.indexOf("_") + 1;
					endIndex = beginIndex + 8;
					// Reset for each file so a date from an earlier file is not reused; a name
					// that cannot be parsed keeps this 1970 value and so is deleted.
					compare.set(1970, 1, 1); // 缺省比较时间

					if (beginIndex > 0 && endIndex <= fileName.length()) {
						String datetime = fileName
								.substring(beginIndex, endIndex);
						String yearStr, monthStr, dayStr;

						yearStr = datetime.substring(0, 4);
						monthStr = datetime.substring(4, 6);
						dayStr = datetime.substring(6, 8);

						try {
							int year = Integer.parseInt(yearStr), month = Integer
									.parseInt(monthStr), day = Integer
									.parseInt(dayStr);

							// Calendar months are 0-based, so a parsed 03 becomes 2.
							if (month > 0)
								month--; // 系统月份从0开始

							compare.set(year, month, day);
						} catch (Exception e) {
							// 日期解析失败时沿用缺省比较时间
						}
					}
					if (compare.before(mininum)) {
						file.delete();
					}
				}
			}
		}
	}

	public static synchronized void startTimer(String statItem,long time) { 
		AppContext.timers.put(statItem, time);
    }

	/**
	 * 写入文本日志文件
	 * 
	 * @param text
	 *            要写入日志文件的文本内容
	 */
	public static void write(String text, LogLevel level) {

		// 如果是第一次运行,过滤掉超过N天的日记文件
		if (rulesApplied == false) {
			// Runs once per process on the first write, even for levels this call does not write.
			for (LogRule rule : rules) {
				// 无论此次运行写不写文件，SDCARD与INTERNAL都要删除过期文件
				String logDir = getLogDir(rule.level, LogStorage.SDCARD);
				if (logDir != null)
					deleteExpired(logDir, rule.daysToKeep);

				if (rule.alsoInternal == true) {
					logDir = getLogDir(rule.level, LogStorage.INTERNAL);
					if (logDir != null)
						deleteExpired(logDir, rule.daysToKeep); // 同样删除过期
				}
			}

			rulesApplied = true;
		}

		if (readIgnoreList && ignoreListLoaded == false) {
			// 如果是第一次运行，加载忽略列表
			try {
				InputStreamReader isr = new InputStreamReader(null);
				BufferedReader br = new BufferedReader(isr, 1024);
				String line = null;
				while ((line = br.readLine()) != null) {
					AppContext.statIgnoreList.add(line);
				}
			} catch (Exception e) {
				System.err.print("读取关键环节统计忽略列表错误,exception:"
						+ e.getMessage());
				e.printStackTrace();
			}

			ignoreListLoaded = true;
		}

		// 写文件部分
		LogStorage storageType = LogStorage.SDCARD;
		// Only ERROR, UPDATE and STAT switch to internal storage when the SD card is unavailable;
		// getLogDir ignores the storage type for other levels.
		if (level == LogLevel.ERROR || level == LogLevel.UPDATE
				|| level == LogLevel.STAT) {
			if (StorageUtil.isSdCardAvailable() == false)// SDCard不可用
				storageType = LogStorage.INTERNAL;
		}

		String logDir = getLogDir(level, storageType);

		if (logDir != null) {
			File logDirectory=new File(logDir);

			if (!logDirectory.exists()) {
			   logDirectory.mkdirs();
			}
			String filename=null;
			
			   // Hour granularity (kk runs 01 to 24) starts a new file each hour; ERROR and STAT
			   // add minutes, so they get a new file each minute. The time follows the first
			   // underscore, which deleteExpired relies on to read the date.
			   String timeStr = StringUtil.formatCurrentTime("yyyyMMddkk");

			   if (level == LogLevel.ERROR || level == LogLevel.STAT)
					timeStr = StringUtil.formatCurrentTime("yyyyMMddkkmm");  //定制化
			   switch (level){
				    case ACTION:
					filename = String.format("%s_%s.%s.%s",
							"action", timeStr, logTag, "log");
					break;
				    case DEBUG:
				    case INFO:	
					filename = String.format("%s_%s.%s.%s",
							"debug", timeStr, logTag, "log");
					break;
				    case ERROR:
					filename = String.format("%s_%s.%s.%s", "error",
							timeStr, logTag, "log");
					break;
				    case UPDATE:
					filename = String.format("%s_%s.%s.%s", "update",
							timeStr, logTag, "log");
					break;
				    case WARN:
					filename = String.format("%s_%s.%s.%s", "warn",
							timeStr, logTag, "log");
					break;
				    case STAT:
					filename = String.format("%s_%s.%s.%s", "stat",
							timeStr, logTag, "log");
					break;
				    default:
					filename = String.format("%s_%s.%s.%s", "unknown",
							timeStr, logTag, "log");
					break;
			   }

			RandomAccessFile file = null;

			try {
				// Opens or creates the file and seeks to its end so each call appends; bytes use
				// the platform default charset and failures are printed, not thrown.
				file = new RandomAccessFile(logDir + "/" + filename, "rw");
				// 寻找到文件末尾，增量式写入
				file.seek(file.length());

				text = formatLine(text);
				byte[] bytes = text.getBytes();

				file.write(bytes);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (file != null) {
					try {
						file.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * @param timerName
	 * @return 若计数器处于启动状态返回true, 否则false
	 */
	public static boolean isTimerRunning(String timerName) {
		// True only for a stored start time above 0; resetTimer stores 0, so a reset or
		// never-started item reads as not running.
		if (AppContext.timers != null
				&& AppContext.timers.containsKey(timerName)
				&& (Long) AppContext.timers.get(timerName) > 0)
			return true;
		else
			return false;
	}

	/**
	 * Returns the stored start time in milliseconds, not an elapsed time; 0 when the item was
	 * never started or was reset.
	 */
	public static long getTimerValue(String timerName) {
		long rev = 0;
		if (AppContext.timers.containsKey(timerName))
			rev = (Long) AppContext.timers.get(timerName);

		return rev;
	}
	
	/**
	 * 重置计时器
	 * @param statItem 统计项
	 */
	public static synchronized void resetTimer(String statItem) {
		AppContext.timers.put(statItem, 0l);
	}

	/**
	 * Example: text "a`b" becomes "<yyyy-MM-dd kk:mm:ss.SSS>`a`b" followed by CRLF.
	 */
	public static String formatLine(String text) {
		// 在行首加入时间，行尾加入换行符
		StringBuffer sb = new StringBuffer();
		sb.append(StringUtil.formatCurrentTime("yyyy-MM-dd kk:mm:ss.SSS") + "`");

		return sb.append(text + "\r\n").toString();
	}
}
