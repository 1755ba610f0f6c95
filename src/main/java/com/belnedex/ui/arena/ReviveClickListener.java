/*
 * Handles a reveButton click. Unless a request is already in flight, it sets both owner flags,
 * dismisses the loading popup and sends a fight-round request through ArenaPanel's fightReq.
 * Otherwise it shows a toast.
 */
package com.belnedex.ui.arena;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.record.RecordInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.utils.MessageUtils;

final class ReviveClickListener implements View.OnClickListener {
	
	final ReportListAdapter owner;
	
	ReviveClickListener(ReportListAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		if(!owner.requesting) 
		{
			owner.busy = true;
			
			owner.requesting = true;
			
			LoadingPopup.getInstance().dismiss();
			
			// This always sends the first record's flag and id, not the clicked row's values.
			ArenaPanel.instance.fightReq.requestFightRound(GameState.cachedIdA, GameState.cachedNameB,
					((RecordInfo)owner.items.get(0)).flag,
					((RecordInfo)owner.items.get(0)).id);
			
		} else 
		{
			MessageUtils.showToast(R.string.commerce_warnning2);
		}
	}
	


}
