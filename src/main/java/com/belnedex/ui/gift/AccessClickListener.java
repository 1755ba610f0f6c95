/*
 * On click, closes the recharge popup and detaches and recycles its background and head drawables.
 * If the button label is the accessed text, it also queues action 32 and flushes the queue.
 */
package com.belnedex.ui.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnedex.game.settings.ActionQueue;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.game.view.CButton;

final class AccessClickListener implements View.OnClickListener
{
	final GiftView owner;
	private final LinearLayout layout;
	private final ImageView icon;
	private final CButton button;
	
	/*
	 * Member Function Definitions
	 */
	
	AccessClickListener(GiftView giftdialog, LinearLayout ll, ImageView aiv, CButton btn)
	{
		this.owner = giftdialog;
		this.layout = ll;
		this.icon = aiv;
		this.button = btn;
	}
	
	@Override
	public final void onClick(View unused)
	{
		owner.rechargePopup.dismissIfShowing();
		
		// Each drawable is detached from its view before it is recycled, so the view no longer
		// holds the recycled bitmap.
		layout.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(owner.rechargeBgDrawable);
		
		icon.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(owner.rechargeHeadDrawable);

		if(button.getText().toString().equals(GiftView.context.getString(R.string.ts_accessed)))
		{
			ActionQueue.addAction(32, 0);
			ActionQueue.flush();
		}
	}
}
