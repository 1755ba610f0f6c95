/*
 * Run on the UI thread for guide type 11, fills the shared guide popup with a message that
 * development is blocked and makes its button simply close the popup.
 */
package com.belnedex.utils;

import com.belnedex.uc.R;

final class DevelopGuideTask implements Runnable {

	DevelopGuideTask(){
	}

	@Override
	public final void run() {
		ConsumerGuide.showGuide();
		ConsumerGuide.contentOneText.setText(ConsumerGuide.getStringRes(R.string.ts_your));
		ConsumerGuide.contentTwoText.setText(ConsumerGuide.getStringRes(R.string.ts_potential));
		ConsumerGuide.contentThreeText.setText(ConsumerGuide.getStringRes(R.string.ts_not_enough));
		ConsumerGuide.contentFourText.setText(ConsumerGuide.getStringRes(R.string.ts_cannot_develop));
		// Fields five and six are blanked because a reused popup may still show text from an
		// earlier guide.
		ConsumerGuide.contentFiveText.setText("");
		ConsumerGuide.contentSixText.setText("");
		ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.middlebtnselector);
		ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ok));
		ConsumerGuide.skipFightButton.setOnClickListener(new DevelopGuideClickListener(this));
	}
}
