/*
 * Runs on the main thread after ConfigResponseHandler.onSuccess posts it; it stores the response
 * data as the popup's RoleInfo and then shows it.
 */
package com.belnedex.ui.toprank;

import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.net.Response;

/**
 * 默认的Async响应处理回调，负责更新Client中的数据
 */
final class ConfigResponseTask implements Runnable
{
	/**
	 * 服务器通信的响应数据
	 */
	private final Response response;

	/**
	 * 父类引用
	 */
	final ConfigResponseHandler parent;

	/**
	 * 构造函数
	 * 
	 * @param response 服务返回
	 */
	ConfigResponseTask(final ConfigResponseHandler handler, final Response response)
	{
		parent = handler;
		this.response = response;
	}

	@Override
	public final void run()
	{
		// The cast throws ClassCastException if the data is not a RoleInfo.
		parent.controller.roleInfo = (RoleInfo) response.getData();
		RoleDetailPopup.showRoleInfo(parent.controller, parent.controller.roleInfo);
	}
}
