/*
 * Run on the UI thread for guide type 6, fills the shared guide popup with a message that this
 * place needs a given VIP level. It makes the main button open the recharge page through
 * PlaceGuideClickListener.
 */
package com.belnedex.utils;

import com.belnedex.uc.R;

final class PlaceGuideTask implements Runnable {

	private final int placeLevel;
	
	PlaceGuideTask(int level){
		placeLevel = level;
	}

	@Override
	public final void run() {
		ConsumerGuide.showGuide();
		ConsumerGuide.contentOneText.setText(ConsumerGuide.getStringRes(R.string.ts_this_place));
		// The level is shown as given, so a level of 3 shows VIP3 here and puts VIP3 after the
		// became text on the button.
		ConsumerGuide.contentTwoText.setText("VIP" + this.placeLevel);
		ConsumerGuide.contentThreeText.setText(ConsumerGuide.getStringRes(R.string.ts_can_use));
		ConsumerGuide.contentFourText.setText("");
		ConsumerGuide.contentFiveText.setText("");
		ConsumerGuide.contentSixText.setText("");
		ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.smallbtnselector);
		ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_became) + "VIP" + this.placeLevel);
		ConsumerGuide.skipFightButton.setOnClickListener(new PlaceGuideClickListener(this));
	}
}
