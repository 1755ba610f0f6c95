/*
 * On click, switches the owner GiftView to tab 3; the clicked view is ignored.
 */
package com.belnedex.ui.gift;

import android.view.View;

final class SelectTab3Listener implements View.OnClickListener
{
	final GiftView owner;
	
	/*
	 * Member Function Definitions
	 */
	
	SelectTab3Listener(GiftView giftdialog)
	{
		this.owner = giftdialog;
	}
	
	@Override
	public final void onClick(View unused)
	{
	    owner.switchTab(3);
	}
}
