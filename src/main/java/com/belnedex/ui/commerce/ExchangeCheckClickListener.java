/*
 * Gates the random-event request behind the state of the current caravan and shows a tip toast
 * when the request is not allowed.
 */
package com.belnedex.ui.commerce;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.chapter.TimerInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ExchangeCheckClickListener implements android.view.View.OnClickListener {

	final CommerceView dialog;
	
	ExchangeCheckClickListener(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View v) {
		// The conditions short-circuit in order, so extras.get(0) is read only when currentCaravan
		// is non-null and extras is non-empty. The request is sent only if that first entry, cast
		// to TimerInfo, has repeat equal to 1.
		if(this.dialog.currentCaravan != null && this.dialog.currentCaravan.extras.size() > 0
				&& ((TimerInfo) this.dialog.currentCaravan.extras.get(0)).repeat == 1){
    		this.dialog.randomEventRequest.sendRandomEvent(GameState.cachedIdA, GameState.cachedNameB);
    	}else{
    		MessageUtils.showToast(R.string.commerce_tips4);
    	}
	}
}
