/*
 * The prev and next buttons page the bag board between sell pages 0 and 5.
 */
package com.belnedex.ui.refine;

import android.view.View;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.uc.R;

final class SellPageClick implements View.OnClickListener {
	SellPageClick(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.sell_prev:
			// At a boundary the click returns without reloading; for example, next on page 5 does
			// nothing. Any other view id skips the switch and simply reloads the current page.
			if (page.sellPage != 0)
				page.sellPage--;
			else
				return;
			break;
		case R.id.sell_next:
			if (page.sellPage < 5)
				page.sellPage++;
			else
				return;
			break;
		}
		page.bagBoard.setItems(ItemProvider.getInstance().filterAvailableByPage(page.sellPage), page.sellPage);
	}

	final RefinePage page;
}
