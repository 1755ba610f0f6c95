package cn.uc.log;

/**
 * 日志存储地点类型：内部存储卡或外部SD卡
 */
public enum LogStorage {
	//内部存储卡
	INTERNAL,
	//SD卡
	SDCARD
}
