/*
 * Runs on the main thread after PetResponseHandler.onSuccess posts it; it copies the returned
 * list's items into the popup's equipList and then calls showEquips.
 */
package com.belnedex.ui.toprank;

import com.belnedex.game.config.ListInfo;
import com.belnedex.net.Response;

/**
 * 默认的Async响应处理回调，负责更新Client中的数据
 */
final class PetResponseTask implements Runnable
{
	/**
	 * 服务器通信的响应数据
	 */
	private final Response response;

	/**
	 * 父类引用
	 */
	final PetResponseHandler parent;

	/**
	 * 构造函数
	 * 
	 * @param response 服务返回
	 */
	PetResponseTask(final PetResponseHandler handler, final Response response)
	{
		parent = handler;
		this.response = response;
	}

	@Override
	public final void run()
	{
		ListInfo listInfo = (ListInfo) response.getData();
		// showEquips receives only the popup, so the list is stored on it first.
		parent.controller.equipList = listInfo.items;
		RoleDetailPopup.showEquips(parent.controller);
	}
}
