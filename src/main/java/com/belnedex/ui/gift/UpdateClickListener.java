/*
 * On click, only asks the owner GiftView to release its background; the clicked view is ignored.
 */
package com.belnedex.ui.gift;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener
{
	final GiftView owner;
	
	/*
	 * Member Function Definitions
	 */
	
	UpdateClickListener(GiftView giftdialog)
	{
		this.owner = giftdialog;
	}
	
	@Override
	public final void onClick(View unused)
	{
		owner.releaseBackground();
	}
}
