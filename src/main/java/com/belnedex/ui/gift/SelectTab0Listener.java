package com.belnedex.ui.gift;

import android.view.View;

/**
 * Switches the gift dialog to tab index 0.
 */
final class SelectTab0Listener implements View.OnClickListener
{
	final GiftDialog owner;
	
	/*
	 * Member Function Definitions
	 */
	
	SelectTab0Listener(GiftDialog giftdialog)
	{
		this.owner = giftdialog;
	}
	
	@Override
	public final void onClick(View unused)
	{	
		owner.selectTab(0);
	}
}
