/*
 * Popup panel tied to a RefinePage. show() only defers to PopupPanel, so the page field is the
 * sole addition.
 */
package com.belnedex.ui.refine;

import android.content.Context;
import android.view.View;

import com.belnedex.ui.base.PopupPanel;

final class RefinePopup extends PopupPanel {
	RefinePopup(RefinePage refinepage, Context context, View view) {
		super(context, view);
		page = refinepage;
	}

	@Override
	public final void show() {
		super.show();
	}

	final RefinePage page;
}
