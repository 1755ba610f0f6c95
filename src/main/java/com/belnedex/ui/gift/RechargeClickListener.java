/*
 * Chooses what a click does from the button's current label. The recharge label closes the popup,
 * opens the recharge page and recycles the popup drawables. The unaccess label requests the gift
 * list, and the accessed label shows a warning toast.
 */
package com.belnedex.ui.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.ui.recharge.RechargePage;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.CButton;

final class RechargeClickListener implements View.OnClickListener
{
	final GiftView owner;
	private final CButton button;
	private final LinearLayout layout;
	private final ImageView icon;
	
	/*
	 * Member Function Definitions
	 */
	
	RechargeClickListener(GiftView giftdialog, CButton btn, LinearLayout ll, ImageView aiv)
	{
		this.owner = giftdialog;
		this.button = btn;
		this.layout = ll;
		this.icon = aiv;
	}
	
	@Override
	public final void onClick(View unused)
	{
		// The checks are separate ifs on the label text, so a label matching none of the three
		// strings makes the click do nothing.
		if(button.getText().toString().equals(GiftView.context.getString(R.string.ts_recharge)))
		{
			owner.rechargePopup.dismissIfShowing();
			RechargePage.getInstance().open();
			
			layout.setBackgroundDrawable(null);
			BitmapUtil.recycleDrawable(owner.rechargeBgDrawable);
			
			icon.setBackgroundDrawable(null);
			BitmapUtil.recycleDrawable(owner.rechargeHeadDrawable);
		}

		if(button.getText().toString().equals(GiftView.context.getString(R.string.ts_unaccess)))
		{
			owner.giftListRequest.sendGiftList(GameState.cachedIdA, GameState.cachedNameB);
		}
		
		if(button.getText().toString().equals(GiftView.context.getString(R.string.ts_accessed)))
		{
			MessageUtils.showToast(GiftView.context.getString(R.string.ts_warning_accessed), Toast.LENGTH_SHORT, 0);
		}
	}
}
