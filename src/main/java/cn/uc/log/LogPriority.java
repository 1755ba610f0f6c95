package cn.uc.log;

/**
 * Declaration order drives the ordinal filter, so keep ERROR first and DEBUG last.
 */
public enum LogPriority {
	/** 只输出错误日志 */
	ERROR,
	WARN,
	/** 输出全部日志 */
	DEBUG
}
