package com.belnedex.ui.mall;

import android.view.View;

/**
 * Run by guide step 2 of mission 10008. It makes the teach button visible.
 */
final class ShowTeachButtonTask implements Runnable {
	final MallPage page;
	ShowTeachButtonTask(final MallPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		if (this.page.teachButton.getVisibility() != View.VISIBLE) {
			this.page.teachButton.setVisibility(View.VISIBLE);
		}
	}
}
