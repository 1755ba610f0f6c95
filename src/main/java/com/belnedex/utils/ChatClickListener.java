/*
 * On click, sends an item-use request for the held item together with two cached game-state
 * values. The ChatRequestCallback it passes carries this listener and the record data, so the
 * result tasks can refresh the task box and reach the helper's popup.
 */
package com.belnedex.utils;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.req.RecordData;
import com.belnedex.net.req.game.ItemUseReq;

final class ChatClickListener implements View.OnClickListener {
	final ChatTextHelper host;
	private final ItemInfo item;
	private final RecordData request;

	ChatClickListener(final ChatTextHelper helper, final ItemInfo itemInfo,
			RecordData recordData) {
		host = helper;
		item = itemInfo;
		request = recordData;
	}

	@Override
	public void onClick(View view) {
		// The callback keeps this listener as its parent; ChatSuccessTask and ChatFailTask reach
		// the helper through parent.parent.host.
		ItemUseReq itemUseReq = new ItemUseReq(new ChatRequestCallback(this,
				request));
		LogUtil.error("DevLog", "ChatUtils.mItem.id=" + item.id);
		itemUseReq
				.sendItemUse(GameState.cachedIdA, GameState.cachedNameB, item.id, 0, 0);
	}
}
