/*
 * Validates the sell form when the sell button is tapped, then sends the sell request if every
 * check passes and the player can pay the fee. The checks run in a fixed order, and only the first
 * one that fails shows its toast.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.StringUtils;

final class SellButtonClickListener implements View.OnClickListener {
	final AuctionSellPage page;

	SellButtonClickListener(AuctionSellPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		boolean ok = true;
		// Checks in order: an item is selected, its slot is not 1, the count is above 0, the count
		// fits in the stack (stack 5 with count 6 fails), the price for the current mode is
		// positive, the name is not the player's own, and the gold price is at least 10.
		if (this.page.selectedItem == null) {
			ok = false;
			MessageUtils.showToast(R.string.auction_err_plzchoiceitem);
		} else if (this.page.selectedItem.slot == 1) {
			ok = false;
			MessageUtils.showToast(R.string.auction_err_isbind);
		} else if (this.page.sellCount <= 0) {
			ok = false;
			MessageUtils.showToast(R.string.auction_err_itemcount);
		} else if (this.page.selectedItem.stack < this.page.sellCount) {
			ok = false;
			MessageUtils.showToast(R.string.auction_err_notenough);
		} else {
			if (this.page.priceMode == 0) {
				if (this.page.copperPrice <= 0) {
					ok = false;
					MessageUtils.showToast(R.string.auction_err_golderr);
				}
			} else if (this.page.priceMode == 1) {
				if (this.page.goldPrice <= 0) {
					ok = false;
					MessageUtils.showToast(R.string.auction_err_golderr);
				}
			}
			if (ok) {
				if (!StringUtils.isBlank(this.page.sellName)
						&& this.page.sellName.equals(GameState.getUserName())) {
					ok = false;
					MessageUtils.showToast(R.string.auction_err_name);
				} else if (this.page.goldPrice < 10) {
					ok = false;
					MessageUtils.showToast(R.string.auction_err_goldmast10);
				}
			}
		}
		if (ok) {
			// The fee is checked against the copper balance, and only the gold price goes into the
			// request.
			if (StatusProvider.getInstance().status.copper < this.page.calcFee()) {
				MessageUtils.showToast(R.string.framesell_lackmoney);
			} else {
				GameActivity.showToast(R.string.framesell_selling);
				this.page.sellRequest.sendSell(this.page.selectedItem.id,
						this.page.sellCount, this.page.sellName,
						this.page.goldPrice);
				// The button stays disabled until SellRequestCallback re-enables it, which blocks
				// repeat taps while the request is out.
				this.page.sellButton.setClickable(false);
			}
		}
	}
}
