/*
 * Moves the rank list one page back by lowering page by one and phase by ten, then requests that
 * offset for the selected door. On page 1 with phase at or below zero it resets phase to 0, shows
 * a first-page toast and only redraws the notice text.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class PagePrevListener implements View.OnClickListener {
	final GangFightPage activity;
	PagePrevListener(GangFightPage gangFightPage) {
		activity=gangFightPage;
}
	@Override
	public final void onClick(View arg0) {
			// Both conditions must hold to stop. For example, page 2 at phase 10 goes to page 1
			// and requests offset 0.
			if(activity.phase<=0&&activity.page==1){
				activity.phase=0;
				MessageUtils.showToast(R.string.gangfightm_firstpage);
				activity.noticeText.setText(activity.context.getString(R.string.challengfog_layout3_one1)+activity.page+activity.context.getString(R.string.page));
			}else{
				activity.page--;
				activity.noticeText.setText(activity.context.getString(R.string.challengfog_layout3_one1)+activity.page+activity.context.getString(R.string.page));
				activity.phase -=10;
				activity.statusRequest.requestRankList(GameState.cachedIdA, GameState.cachedNameB, activity.selectedDoor, activity.phase);
			}
		}
	
}
