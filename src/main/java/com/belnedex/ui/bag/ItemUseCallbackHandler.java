/*
 * Callback for using an item from an AbstractItem, with behavior chosen by mode. Modes 1 and 3
 * toast success, show the reward pick for that mode, and advance job progress for the item's resId
 * on the current map. Mode 2 shows a pet-feed notice dialog describing a change. Every success, in
 * any mode, ends by updating the owner with 1. Failures post ItemClickEnabler to the main thread
 * and toast the server message when a response exists.
 */
package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.action.MapController;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.NoticeDialog;

final class ItemUseCallbackHandler implements ResponseCallback {
	final AbstractItem owner;
	private final int mode;
	private final ItemInfo item;

	ItemUseCallbackHandler(AbstractItem item, int mode, ItemInfo info) {
		owner = item;
		this.mode = mode;
		this.item = info;
	}

	@Override
	public final void onSuccess(Response response) {
		if (mode == 1) {
			MessageUtils.showToast(R.string.use_success);
			owner.showRewardPick((ItemUseData) response.getData(), 1);
			JobProgressUtil.advanceJobByGroup(item.resId, 1, MapController.getInstance().getMapInfo().id);
		}
		if (mode == 3) {
			MessageUtils.showToast(R.string.use_success);
			owner.showRewardPick((ItemUseData) response.getData(), 3);
			JobProgressUtil.advanceJobByGroup(item.resId, 1, MapController.getInstance().getMapInfo().id);
		}
		if (mode == 2) {
			String[] args;
			String encouragement;
			ItemUseData result = (ItemUseData) response.getData();
			if (result.taskTotal > 0) {
				encouragement = "";
				// taskTotal values 1 to 6 each pick one label string; any other positive value
				// leaves the label empty.
				switch (result.taskTotal) {
				case 1:
					encouragement = owner.context.getString(R.string.abstractitem_shengming);
					break;
				case 2:
					encouragement = owner.context.getString(R.string.abstractitem_liliang);
					break;
				case 3:
					encouragement = owner.context.getString(R.string.abstractitem_lingli);
					break;
				case 4:
					encouragement = owner.context.getString(R.string.abstractitem_tizhi);
					break;
				case 5:
					encouragement = owner.context.getString(R.string.abstractitem_sudu);
					break;
				case 6:
					encouragement = owner.context.getString(R.string.abstractitem_nianli);
					break;
				}
				args = new String[2];

				args[0] = new StringBuilder(String.valueOf(encouragement)).toString();
				// The amount is shown unsigned because its sign chooses the dialog text; for
				// example, taskAmount -4 gives "4" with the pet_feed_down text.
				args[1] = new StringBuilder(String.valueOf(Math.abs(result.taskAmount))).toString();
				if (result.taskAmount < 0) {
					new NoticeDialog(owner.context, owner.context.getString(R.string.abstractitem_petfeed),
							owner.context.getString(R.string.ok), R.string.pet_feed_down, args);
				}
				if (result.taskAmount > 0) {
					new NoticeDialog(owner.context, owner.context.getString(R.string.abstractitem_petfeed),
							owner.context.getString(R.string.ok), R.string.pet_feed_up, args);
				}
				// A zero change uses a text that takes no arguments.
				if (result.taskAmount == 0) {
					new NoticeDialog(owner.context, owner.context.getString(R.string.abstractitem_petfeed),
							owner.context.getString(R.string.ok), R.string.pet_feed_bubian, null);
				}
			}
		}
		owner.updateOnUiThread(1);
	}

	@Override
	public final void onFailure(Response response, Exception exception) {
		// Re-enabling is posted before the toast and happens even when response is null.
		ContextUtil.postOnMainThread(new ItemClickEnabler(this));
		if (response != null) {
			MessageUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT, 0);
		}
	}
}
