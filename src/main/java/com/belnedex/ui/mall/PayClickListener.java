/*
 * Opens the recharge page and then closes the mall when the pay button is clicked.
 */
package com.belnedex.ui.mall;

import android.view.View;

import com.belnedex.ui.recharge.RechargePage;

final class PayClickListener implements View.OnClickListener {
	final MallPage page;

	PayClickListener(final MallPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(final View view) {
		RechargePage.getInstance().open();
		this.page.closeMall();
	}
}
