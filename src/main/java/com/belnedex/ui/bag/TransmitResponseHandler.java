/*
 * Handles an item-operation reply according to the panel's tipKind. Kind 1 refreshes the trade
 * view, shows the reward dialog, advances job 5 for the current tab and reloads items. Kind 2
 * resets the input text to "0" and reloads items and status. Every success then hides the panel.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseResp;
import com.belnedex.ui.gift.GiftView;
import com.belnedex.utils.JobProgressUtil;

final class TransmitResponseHandler extends NetErrorHandler {
	final BagTipsPanel owner;

	TransmitResponseHandler(BagTipsPanel panel) {
		owner = panel;
	}

	@Override
	public final void onSuccess(Response response) {
		ItemUseResp result = (ItemUseResp) response.getData();
		// tipKind is whatever the sending click last set; any value other than 1 or 2 only hides
		// the panel.
		if (owner.tipKind == 1) {
			owner.refreshTradeView();
			GiftView.getInstance().showRewardDialog(result);
			JobProgressUtil.advanceJobByIdAndKind(5, AbstractItem.currentTab);
			ItemProvider.getInstance().requestItems();
		}
		if (owner.tipKind == 2) {
			owner.inputText = "0";
			ItemProvider.getInstance().requestItems();
			StatusProvider.getInstance().requestStatus();
		}
		owner.hide();
	}
}
