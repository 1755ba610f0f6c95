/*
 * Pages the sell bag between 0 and 6 and reloads it, resetting the form so that no item from the
 * old page stays selected.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.uc.R;

final class SellPageClickListener implements View.OnClickListener {
	final AuctionSellPage page;

	SellPageClickListener(AuctionSellPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.sell_prev: {
			// At either end the click returns early and nothing is reset; the next case has no
			// break, but it is the last case in the switch.
			if (this.page.page == 0)
				return;
			this.page.page--;
			break;
		}
		case R.id.sell_next: {
			if (this.page.page < 6)
				this.page.page++;
			else
				return;
		}
		}
		this.page.resetSellForm();
		this.page.bagBoard.setItems(ItemProvider.getInstance()
				.filterByPage(this.page.page), this.page.page);
	}

}
