/*
 * Click handler for a notice popup: it calls open on the owning arena panel and then closes the
 * popup it was built with.
 */
package com.belnedex.ui.arena;

import android.view.View;

import com.game.view.NoticePopup;

final class ConfirmDismissListener implements android.view.View.OnClickListener
{

	final ArenaPanel owner;
	private final NoticePopup dialog;

	ConfirmDismissListener(ArenaPanel arenapanel, NoticePopup noticepopup)
	{
		super();
		this.owner = arenapanel;
		dialog = noticepopup;
	}

	@Override
	public final void onClick(View view)
	{
		// `open` runs before the popup is dismissed.
		owner.open();
		dialog.dismissIfShowing();
	}
}
