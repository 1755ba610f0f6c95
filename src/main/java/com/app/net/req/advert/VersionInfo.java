package com.app.net.req.advert;

// 服务器最新版本信息
public final class VersionInfo {
	public String version; // 版本号
	public String detail; // 新版特性描述
	/**
	 * Stays 0 when the server response omits "s".
	 */
	public long size; // 安装包大小
	public int updateType; // 升级类型
}
