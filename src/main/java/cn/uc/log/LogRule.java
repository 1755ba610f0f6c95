/*
 * Retention rule: files of a level older than daysToKeep days are deleted, internal ones only if
 * alsoInternal.
 */
package cn.uc.log;

/**
 * 日志保持策略设置
 */
final class LogRule {
	LogLevel level;
	int daysToKeep;
	boolean alsoInternal; //是否同时清理内部存储中的日志
	
	public LogRule(LogLevel level, int daysToKeep, boolean alsoInternal) {
		this.level = level;
		this.daysToKeep = daysToKeep;
		this.alsoInternal = alsoInternal;
	}
}
