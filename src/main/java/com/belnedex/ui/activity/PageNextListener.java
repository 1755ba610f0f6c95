/*
 * Moves the rank list one page forward. page goes up by one and phase by ten; phase is the offset
 * sent with requestRankList for the selected door. The notice text then shows the page number.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class PageNextListener implements View.OnClickListener {
	final GangFightPage activity;
	PageNextListener(GangFightPage gangFightPage) {
		activity=gangFightPage;
	}
	@Override
	public final void onClick(View arg0) {
			// When the next page would reach the bound, phase stays on the last page and no request
			// is sent.
			if(activity.phase+10>=activity.doorIndex){
				MessageUtils.showToast(R.string.gangfightm_lastpage);
				activity.noticeText.setText(activity.context.getString(R.string.challengfog_layout3_one1)+activity.page+activity.context.getString(R.string.page));
			}else{
				// page and phase change together, so phase stays at (page - 1) * 10. For example,
				// page 2 at phase 10 with doorIndex 35 checks 20 against 35, moves to page 3 and
				// requests offset 20.
				activity.page++;
			activity.noticeText.setText(activity.context.getString(R.string.challengfog_layout3_one1)+activity.page+activity.context.getString(R.string.page));
			activity.phase +=10;
			activity.statusRequest.requestRankList(GameState.cachedIdA, GameState.cachedNameB, activity.selectedDoor, activity.phase);
		}
	}
}
