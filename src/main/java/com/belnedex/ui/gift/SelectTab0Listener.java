/*
 * On click, switches the owner GiftView to tab 0; the clicked view is ignored.
 */
package com.belnedex.ui.gift;

import android.view.View;

final class SelectTab0Listener implements View.OnClickListener
{
	final GiftView owner;
	
	/*
	 * Member Function Definitions
	 */
	
	SelectTab0Listener(GiftView giftdialog)
	{
		this.owner = giftdialog;
	}
	
	@Override
	public final void onClick(View unused)
	{	
		owner.switchTab(0);
	}
}
