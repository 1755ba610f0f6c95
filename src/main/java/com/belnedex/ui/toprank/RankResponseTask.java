/*
 * Runs on the main thread after RankResponseHandler.onSuccess posts it: it stores the LayoutData
 * on the popup, shows its width and height as numbers and passes its attributes to showPetLineup.
 */
package com.belnedex.ui.toprank;

import com.belnedex.game.model.pet.LayoutData;
import com.belnedex.net.Response;

import java.util.Map;

/**
 * 默认的Async响应处理回调，负责更新Client中的数据
 */
final class RankResponseTask implements Runnable
{
	/**
	 * 服务器通信的响应数据
	 */
	private final Response response;

	/**
	 * 父类引用
	 */
	final RankResponseHandler parent;

	/**
	 * 构造函数
	 * 
	 * @param response 服务返回
	 */
	RankResponseTask(final RankResponseHandler handler, final Response response)
	{
		parent = handler;
		this.response = response;
	}

	@Override
	public final void run()
	{
		parent.controller.teamData = (LayoutData) response.getData();
		// Concatenating with an empty string passes a String, since TextView.setText with an int
		// would look up a string resource instead.
		parent.controller.currentNumsView.setText("" + parent.controller.teamData.width);
		parent.controller.limitNumsView.setText("" + parent.controller.teamData.height);
		Map attrs = parent.controller.teamData.attributes;
		RoleDetailPopup.showPetLineup(parent.controller, attrs);
	}
}
