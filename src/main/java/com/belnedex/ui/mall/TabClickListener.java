/*
 * Each of the five tabs gets its own instance; a click selects that fixed tab index, then clears
 * MallPage.selectedItemId and the page's refreshing flag.
 */
package com.belnedex.ui.mall;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	final MallPage page;
	private final int tabIndex;

	TabClickListener(final MallPage page, final int tabIndex) {
		this.page = page;
		this.tabIndex = tabIndex;
	}

	@Override
	public final void onClick(final View view) {
		final TabClickListener tabClickListener = this;
		tabClickListener.page.selectTab(tabClickListener.tabIndex);
		MallPage.selectedItemId = 0;
		tabClickListener.page.refreshing = false;
	}
}
