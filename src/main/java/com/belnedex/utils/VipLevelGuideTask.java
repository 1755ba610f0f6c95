/*
 * Run on the UI thread for guide type 5, fills the shared guide popup with a not-enough message
 * and a suggested VIP tier worked out from the given level. It makes the button open the recharge
 * page through VipLevelGuideClickListener.
 */
package com.belnedex.utils;

import com.belnedex.uc.R;

final class VipLevelGuideTask implements Runnable {

	private final int level;
	
	VipLevelGuideTask(int needLevel){
		level = needLevel;
	}

	@Override
	public final void run() {
		ConsumerGuide.showGuide();
		ConsumerGuide.contentOneText.setText(ConsumerGuide.getStringRes(R.string.ts_not_enough_play));
		ConsumerGuide.contentTwoText.setText("");
		ConsumerGuide.contentThreeText.setText("");
		ConsumerGuide.contentFourText.setText(ConsumerGuide.getStringRes(R.string.ts_honourable));
		ConsumerGuide.contentSixText.setText(ConsumerGuide.getStringRes(R.string.ts_can_offer_place));
		ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.smallbtnselector);
		// Rounds the level up to the next tier of VIP1, VIP4, VIP7 or VIP10. Level 0 offers VIP1,
		// levels 1 to 3 offer VIP4 (so 2 shows VIP4), 4 to 6 offer VIP7, and 7 to 9 offer VIP10.
		// Any other level matches no case and leaves field five and the button label with their
		// earlier text.
		switch(this.level) {
			case 0: {
				ConsumerGuide.contentFiveText.setText("VIP1");
				ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_became) + "VIP1");
				break;
			}
			case 1:
			case 2:
			case 3: {
				ConsumerGuide.contentFiveText.setText("VIP4");
				ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_became) + "VIP4");
				break;
			}
			case 4:
			case 5:
			case 6: {
				ConsumerGuide.contentFiveText.setText("VIP7");
				ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_became) + "VIP7");
				break;
			}
			case 7:
			case 8:
			case 9: {
				ConsumerGuide.contentFiveText.setText("VIP10");
				ConsumerGuide.skipFightButton.setText(ConsumerGuide.getStringRes(R.string.ts_became) + "VIP10");
				break;
			}
		}
		
		ConsumerGuide.skipFightButton.setOnClickListener(new VipLevelGuideClickListener(this));
	}
}
