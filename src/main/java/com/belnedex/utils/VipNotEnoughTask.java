/*
 * Run on the UI thread by ConsumerGuide.showVipNotEnough, fills the shared guide popup with a
 * message that the VIP level is too low, naming the required level. It makes the button open the
 * recharge page through VipNotEnoughClickListener.
 */
package com.belnedex.utils;

import com.belnedex.uc.R;

final class VipNotEnoughTask implements Runnable {

	private final int vipLevel;

	VipNotEnoughTask(int needVipLevel) {
		this.vipLevel = needVipLevel;
	}

	@Override
	public final void run() {
		ConsumerGuide.showGuide();
		ConsumerGuide.contentOneText
				.setText(ConsumerGuide
						.getStringRes(R.string.ts_vip_not_enough));
		ConsumerGuide.contentTwoText.setText("");
		ConsumerGuide.contentThreeText.setText("");
		ConsumerGuide.contentFourText
				.setText(ConsumerGuide
						.getStringRes(R.string.ts_honourable));
		ConsumerGuide.contentSixText
				.setText(ConsumerGuide
						.getStringRes(R.string.ts_can_use_this));
		ConsumerGuide.skipFightButton
				.setBackgroundResource(R.drawable.smallbtnselector);
		// Unlike VipLevelGuideTask, no tier rounding is done here: a required level of 6 shows
		// VIP6.
		ConsumerGuide.contentFiveText.setText("VIP" + vipLevel);
		ConsumerGuide.skipFightButton.setText(ConsumerGuide
				.getStringRes(R.string.ts_became) + "VIP" + vipLevel);

		ConsumerGuide.skipFightButton
				.setOnClickListener(new VipNotEnoughClickListener(this));
	}
}
