/*
 * Sets a button's label to the accessed string, which is the text AccessClickListener and
 * RechargeClickListener compare against to decide what a click does.
 */
package com.belnedex.ui.gift;

import com.belnedex.uc.R;
import com.game.view.CButton;

final class AccessedTextRunnable implements Runnable
{
    final GiftCallback owner;
    private final CButton button;
    AccessedTextRunnable(GiftCallback callback, CButton btn)
    {
	    this.owner = callback;
        this.button = btn;
    }

    @Override
    public final void run()
    {
        this.button.setText(GiftView.context.getString(R.string.ts_accessed));
    }
}
