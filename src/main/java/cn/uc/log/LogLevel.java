package cn.uc.log;

/**
 * 日志级别
 */
public enum LogLevel {
	//错误日志
	ERROR,
	//警告日志
	WARN,
	//调试日志
	DEBUG,
	//特殊功能日志，升级使用
	UPDATE,
	//特殊功能日志，统计使用
	STAT,
	//信息日志
	INFO,
	//特殊功能日志,用户操作使用
	ACTION
}
