package com.belnedex.ui.gift;

import com.belnedex.ui.base.EventListener;

/**
 * Runs when the gift dialog's close event fires.
 */
final class CloseCallback implements EventListener
{
	/* Member Variables */
	final GiftView owner;
	
	/*
	 * Member Function Definitions
	 */
	
	CloseCallback(GiftView giftdialog)
	{
		this.owner = giftdialog;
	}

	@Override
	public final void onEvent()
	{
		// close the shared tab panel before the dialog
		if(GiftContinueAdapter.bagPopup != null)
			GiftContinueAdapter.bagPopup.hide();
		
		owner.releaseBackground();
	}
}
