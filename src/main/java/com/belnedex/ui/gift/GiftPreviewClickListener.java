/*
 * Claims the gift of the active row. The row group's first item is wrapped into one-entry arrays
 * for a ProductAdapter, which feeds the gift popup after the select sound plays. The claim request
 * is then sent, and GiftAcceptCallback handles its reply.
 */
package com.belnedex.ui.gift;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.base.audio.UiSounds;
import com.belnedex.utils.ViewUtil;
import com.game.view.ProductAdapter;

final class GiftPreviewClickListener implements
		android.view.View.OnClickListener {
	final GiftAdapter owner;
	private final int position;

	GiftPreviewClickListener(GiftAdapter giftAdapter0, int i) {
		owner = giftAdapter0;
		position = i;
	}

	public final void onClick(View view) {
		Log.i("ishowing.position=", (new StringBuilder()).append(position)
				.toString());
		String[] names = {(String) owner.groups[position].names.get(0)};
		// The count is the bag's first pending value, the same number the row shows as text.
		int[] counts = {(Integer) owner.groups[position].giftBag.pending.get(0)};
		Bitmap[] bitmaps = {(Bitmap) owner.groups[position].bitmaps.get(0)};
		int[] qualityIds = {(Integer) owner.groups[position].qualityIds.get(0)};

		ProductAdapter productAdapter = new ProductAdapter(owner.context, names,
				counts, bitmaps, qualityIds);
		UiSounds.getInstance().playSelect();
		ViewUtil.showGiftPopup(productAdapter, 0);
		// The claim uses currentGiftId from the server rather than the row position. The popup is
		// already shown before the reply arrives.
		owner.acceptRequest.sendGiftState(GameState.cachedIdA,
				GameState.cachedNameB, owner.currentGiftId);
	}
}
