/*
 * Run on the UI thread for guide type 7, offers the next VIP level to unlock more places. It reads
 * the current level from TaskProvider, fills the shared guide popup, hides its second content row
 * and makes the button open the recharge page.
 */
package com.belnedex.utils;

import android.view.View;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.uc.R;

final class PlaceUnlockTask implements Runnable {

	PlaceUnlockTask(){
	}

	@Override
	public final void run() {
		// Only levels below 10 show anything. At level 10 or above the run does nothing and no
		// popup is built.
		if(TaskProvider.getInstance().task.level < 10) {
			ConsumerGuide.showGuide();
			ConsumerGuide.contentOneText.setText(ConsumerGuide.getStringRes(R.string.ts_this_place_unavailable));
			// The offered level is one above the current one, so level 4 shows the upgrade text
			// followed by VIP5, and the button offers VIP5 too.
			ConsumerGuide.contentTwoText.setText(ConsumerGuide.getStringRes(R.string.ts_upgrade) + "VIP" + (TaskProvider.getInstance().task.level + 1));
			ConsumerGuide.contentThreeText.setText(ConsumerGuide.getStringRes(R.string.ts_add_8_place));
			ConsumerGuide.contentFourText.setText("");
			ConsumerGuide.contentFiveText.setText("");
			ConsumerGuide.contentSixText.setText("");
			// This hides contentTwoLayout on the shared popup.
			ConsumerGuide.contentTwoLayout.setVisibility(View.GONE);
			ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.smallbtnselector);
			ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_became) + "VIP" + (TaskProvider.getInstance().task.level + 1));
			ConsumerGuide.skipFightButton.setOnClickListener(new PlaceUnlockClickListener(this));
		}
	}
}
