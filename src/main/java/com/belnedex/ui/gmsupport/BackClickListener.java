/*
 * Click handler that only delegates to the panel's resetSubmit.
 */
package com.belnedex.ui.gmsupport;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final GmQuestionPanel outer;
	BackClickListener(GmQuestionPanel gmQuestionPanel) {
		this.outer = gmQuestionPanel;
	}

	@Override
	public final void onClick(View v) {
		outer.resetSubmit();
	}
}
