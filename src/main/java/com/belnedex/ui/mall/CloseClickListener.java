/*
 * Closes the mall on a click, but only when no guide mission is current or mission 10008's
 * remaining() returns 4.
 */
package com.belnedex.ui.mall;

import android.view.View;

import com.belnedex.ui.guide.TeachConst;

final class CloseClickListener implements View.OnClickListener {
	final MallPage page;

	CloseClickListener(final MallPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(final View view) {
		if (TeachConst.curTeach == -1 || TeachConst.getMission(10008).remaining() == 4) {
			this.page.closeMall();
		}
	}
}
