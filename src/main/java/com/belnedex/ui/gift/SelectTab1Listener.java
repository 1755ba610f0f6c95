/*
 * On click, switches the owner GiftView to tab 1; the clicked view is ignored.
 */
package com.belnedex.ui.gift;

import android.view.View;

final class SelectTab1Listener implements View.OnClickListener
{
	final GiftView owner;
	
	/*
	 * Member Function Definitions
	 */
	
	SelectTab1Listener(GiftView giftdialog)
	{
		this.owner = giftdialog;
	}
	
	@Override
	public final void onClick(View unused)
	{
		owner.switchTab(1);
	}
}
