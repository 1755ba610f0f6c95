/*
 * Switches the refine page to tab 2 on click.
 */
package com.belnedex.ui.refine;

import android.view.View;

final class TabTwoClick implements View.OnClickListener {
	TabTwoClick(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		page.switchTab(2);
	}

	final RefinePage page;
}
