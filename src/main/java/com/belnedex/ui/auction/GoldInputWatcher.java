/*
 * Recomputes the sell page's gold price, duty and poundage display each time the gold field
 * changes.
 */
package com.belnedex.ui.auction;

import android.text.Editable;
import android.text.TextWatcher;

import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.utils.StringUtils;

final class GoldInputWatcher implements TextWatcher {
	final AuctionSellPage page;

	GoldInputWatcher(AuctionSellPage page) {
		this.page = page;
	}

	@Override
	public final void afterTextChanged(Editable editable) {

		// Blank text, or text that is not a valid int (including values beyond int range), sets
		// the price to 0.
		if (StringUtils.isBlank(editable.toString())) {
			this.page.goldPrice = 0;
		} else {
			try {
				this.page.goldPrice = Integer.valueOf(editable.toString());
			} catch (NumberFormatException e) {
				this.page.goldPrice = 0;
			}
		}
		RoleInfo role = TaskProvider.getInstance().task;
		int price = this.page.priceMode == 0?this.page.copperPrice:this.page.goldPrice;
		int duty = 0;
		// Duty is the price plus a tax of (10 − 0.5 × level)% of it, floored at 0% and at least 1.
		// Level 4 with price 100 gives 8 + 100 = 108, and a price of 0 leaves the duty at 0.
		if (price > 0) {
			int r = Math.max(1, (int) (price * Math
					.max(0.0f, (10.0f - 0.5f * role.level) / 100.0f)));
			duty = r + (this.page.priceMode == 0?this.page.copperPrice:this.page.goldPrice);
		}
		int fee = this.page.calcFee();
		// Only the field for the current price mode shows the duty; the other field shows "00".
		if(this.page.priceMode == 0){
			this.page.dutyCopperText.setText(new StringBuilder().append(duty).toString());
			this.page.dutyGoldText.setText("00");			
		}else{
			this.page.dutyCopperText.setText("00");
			this.page.dutyGoldText.setText(new StringBuilder().append(duty).toString());
		}
		this.page.poundageText.setText(new StringBuilder().append(fee).toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
