/*
 * Switches the refine page to tab 1 on click.
 */
package com.belnedex.ui.refine;

import android.view.View;

final class TabOneClick implements View.OnClickListener {
	TabOneClick(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		page.switchTab(1);
	}

	final RefinePage page;
}
