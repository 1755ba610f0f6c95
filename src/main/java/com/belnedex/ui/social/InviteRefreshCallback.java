/*
 * Callback for the invite reward claim request. On success it refreshes the social panel's invite
 * list, then asks ItemProvider for items and StatusProvider for status, so the claimed rewards
 * show up elsewhere.
 */
package com.belnedex.ui.social;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.Response;

/**
 * 邀请刷新页面回调
 * <p>
 * 领取完奖励之后更新父页面
 */
final class InviteRefreshCallback implements ResponseCallback {
	final InviteListAdapter outer;

	InviteRefreshCallback(InviteListAdapter outer) {
		this.outer = outer;
	}

	@Override
	public void onSuccess(Response response) {
		SocialPanel.getInstance().refreshInvites();
		ItemProvider.getInstance().requestItems();
		StatusProvider.getInstance().requestStatus();
	}

	@Override
	public void onFailure(Response response, Exception ex) {
	}
}
