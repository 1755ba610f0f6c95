/*
 * Run on the UI thread for guide type 10, fills the shared guide popup with a not-enough message
 * for this item and wires its main button to BuyPeiyangClickListener.
 */
package com.belnedex.utils;

import com.belnedex.uc.R;

final class BuyPeiyangTask implements Runnable {

	BuyPeiyangTask(){
	}

	@Override
	public final void run() {
		// Must come first: showGuide creates the popup and binds the static text and button fields
		// written below. If a popup already exists, it is reused as it is.
		ConsumerGuide.showGuide();
		ConsumerGuide.contentOneText.setText(ConsumerGuide.getStringRes(R.string.ts_you_own));
		ConsumerGuide.contentTwoText.setText(ConsumerGuide.getStringRes(R.string.ts_peiyangdan));
		ConsumerGuide.contentThreeText.setText(ConsumerGuide.getStringRes(R.string.ts_not_enough));
		ConsumerGuide.contentFourText.setText(ConsumerGuide.getStringRes(R.string.ts_can_buy));
		ConsumerGuide.contentFiveText.setText(ConsumerGuide.getStringRes(R.string.ts_peiyangdan));
		ConsumerGuide.contentSixText.setText("!");
		ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.middlebtnselector);
		ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_to_buy));
		ConsumerGuide.skipFightButton.setOnClickListener(new BuyPeiyangClickListener(this));
	}
}
