/*
 * Popup that, each time it is shown, resets the owning panel's backgrounds and resumes the slide.
 */
package com.belnedex.ui.arena;

import android.content.Context;
import android.view.View;

import com.belnedex.ui.base.PopupPanel;

final class ArenaDialog extends PopupPanel
{
	final ArenaPanel owner;

	ArenaDialog(ArenaPanel arenapanel, Context context, View view)
	{
		super(context, view);
		this.owner = arenapanel;
	}

	@Override
	public final void show()
	{
		super.show();
		owner.resetBackgrounds();
		// The slide resumes on the singleton returned by getInstance, which is not necessarily the
		// owner field.
		ArenaPanel.getInstance().onResumeSlide();
	}
}
