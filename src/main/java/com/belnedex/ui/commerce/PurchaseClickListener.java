/*
 * Sends the run-business request only while the commerce view's autoStart flag is true. Otherwise
 * it shows the same warning toast as the auto-start check box.
 */
package com.belnedex.ui.commerce;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class PurchaseClickListener implements android.view.View.OnClickListener {

	final CommerceView dialog;
	
	PurchaseClickListener(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View v) {
		// TaskListUiTask sets autoStart in phase 1 by comparing the first level's id with
		// GameState.cachedCountZ.
		if(this.dialog.autoStart){
    		this.dialog.runBusinessRequest.sendRunBusiness(GameState.cachedIdA, GameState.cachedNameB);
    	}else{
    		MessageUtils.showToast(R.string.commerce_warnning1);
    	}
	}
}
