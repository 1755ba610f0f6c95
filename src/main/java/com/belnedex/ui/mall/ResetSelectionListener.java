/*
 * Registered on the mall's popup panel; its event sets MallPage.selectedItemId back to 0.
 */
package com.belnedex.ui.mall;

import com.belnedex.ui.base.EventListener;

final class ResetSelectionListener implements EventListener {
	final MallPage page;

	ResetSelectionListener(final MallPage page) {
		this.page = page;
	}

	@Override
	public final void onEvent() {
		MallPage.selectedItemId = 0;
	}
}
