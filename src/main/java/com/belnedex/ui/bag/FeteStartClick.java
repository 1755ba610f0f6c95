/*
 * Handles the fete start button. It disables the button, sends the item query with the cached role
 * values, the item id and the template's fete type, and then asks the item to refresh.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;

/**
 * 祭祀开始按钮：请求本次奖励并开始转动，FeteQueryResultTask收到结果后停在奖励格
 */
final class FeteStartClick implements View.OnClickListener {
	final AbstractItem item;
	private final ItemInfo info;
	private final ItemTemplate template;

	FeteStartClick(AbstractItem item, ItemInfo info, ItemTemplate template) {
		this.item = item;
		this.info = info;
		this.template = template;
	}

	@Override
	public final void onClick(View view) {
		// ItemUseResultTask makes the button clickable again.
		item.feteStartButton.setClickable(false);
		item.feteRequest.sendItemQuery(GameState.cachedIdA, GameState.cachedNameB, info.id, template.feteType);
		// Refresh is requested right after sending, without waiting for the reply.
		item.postRefresh();
	}
}
