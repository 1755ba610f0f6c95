/*
 * Handles a click on a report row's report button. If the owner adapter is not busy, it sets both
 * request flags, shows the loading popup and sends a room-enter request for the record at its
 * stored position. Otherwise it shows a toast. ReportRequestCallback clears the flags when the
 * response arrives.
 */
package com.belnedex.ui.arena;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.record.RecordInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.utils.MessageUtils;

final class ReportClickListener implements View.OnClickListener {
	
	final ReportListAdapter owner;
	
	/**
	 * The position captured when the row was bound; it indexes owner.items at click time.
	 */
	int position;
	
	public ReportClickListener(ReportListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// owner.holder is whichever holder was bound last. Every row's report button is inflated
		// from the same layout id, so this check matches any row's button.
		if(v.getId() == owner.holder.reportButton.getId()) 
		{
			if(!owner.busy) 
			{
				owner.busy = true;
				
				owner.requesting = true;
				
				LoadingPopup.getInstance().showMessage(R.string.battle_loading);
				
				owner.request.requestRoomEnter(
						GameState.cachedIdA, GameState.cachedNameB,
						 (((RecordInfo)owner.items.get(position)).id)
						 );
				
			} else 
			{
				MessageUtils.showToast(R.string.commerce_warnning2);
			}
		}
	}
	


}
