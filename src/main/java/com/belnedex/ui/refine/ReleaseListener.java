/*
 * Calls page.release() for every curTeach value except 4, including -1.
 */
package com.belnedex.ui.refine;

import android.view.View;

import com.belnedex.ui.guide.TeachConst;

final class ReleaseListener implements View.OnClickListener {
	ReleaseListener(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		if (TeachConst.curTeach == -1 || TeachConst.curTeach != 4) {
			page.release();
		}
	}

	final RefinePage page;
}
