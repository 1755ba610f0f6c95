/*
 * Handles the count keypad opened by BagTipsPanel.showKeypad. Each tap edits the owner's shared
 * inputText, then parses it and writes the count, and the count times unitPrice as the total, back
 * to the two texts. maxCount is the stack size. In mode 2 a count above maxCount resets to 0 with
 * a toast, while other modes keep it. The limit check before appending reads the count shown
 * before the tap, so one tap can still go past maxCount.
 */
package com.belnedex.ui.bag;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class KeypadClickListener implements View.OnClickListener {
	final BagTipsPanel owner;

	private final int maxCount;

	private final TextView countText;

	private final int mode;

	private final TextView totalText;

	private final int unitPrice;

	KeypadClickListener(BagTipsPanel owner, int maxCount,
			TextView countText, int mode,
			TextView totalText, int unitPrice) {
		this.owner = owner;
		this.maxCount = maxCount;
		this.countText = countText;
		this.mode = mode;
		this.totalText = totalText;
		this.unitPrice = unitPrice;
	}

	@Override
	public final void onClick(View view) {
		// A stack of one ignores every key.
		if (this.maxCount == 1)
			return;
		// An empty, "null" or "0" count text sets inputText back to "0", the state in which the
		// next digit replaces the value instead of being appended.
		if ((this.countText.getText().toString().equals(""))
				| (this.countText.getText().toString().equals("null"))
				| (this.countText.getText().toString().equals("0"))) {
			this.owner.inputText = "0";

		}
		switch (view.getId()) {
		case R.id.trader_keyboard_0:
			// Zero is appended only when inputText is not "0", so no leading zeros appear: "1"
			// becomes "10", but "0" stays "0".
			if ((Integer.valueOf(this.countText.getText().toString())
					.intValue() > this.maxCount)
					| this.owner.inputText.equals("0"))
				break;
			Log.i("textcout=", new StringBuilder(
					String.valueOf(this.owner.inputText)).append("==")
					.toString());
			this.owner.inputText += '0';
			break;
		// Both the c key and the clean id reset the count to "0".
		case R.id.trader_keyboard_c:
		case R.id.trader_keyboard_clean:

			this.owner.inputText = "0";
			break;
		case R.id.trader_keyboard_1:
			// Digits 1 to 9 follow one pattern: they replace a "0" and otherwise append, so "1"
			// followed by 2 gives "12". Nothing changes if the shown count is already above
			// maxCount.
			if (Integer.valueOf(this.countText.getText().toString())
					.intValue() <= this.maxCount) {
				if (this.owner.inputText.equals("0")) {
					this.owner.inputText = "1";
					break;
				}
				this.owner.inputText += '1';
			}
			break;

		case R.id.trader_keyboard_2:
			if (Integer.valueOf(this.countText.getText().toString())
					.intValue() <= this.maxCount) {
				if (this.owner.inputText.equals("0")) {
					this.owner.inputText = "2";
					break;
				}
				this.owner.inputText += '2';
			}
			break;
		case R.id.trader_keyboard_3:
			if (Integer.valueOf(this.countText.getText().toString())
					.intValue() <= this.maxCount) {
				if (this.owner.inputText.equals("0")) {
					this.owner.inputText = "3";
					break;
				}
				this.owner.inputText += '3';
			}
			break;
		case R.id.trader_keyboard_4:
			if (Integer.valueOf(this.countText.getText().toString())
					.intValue() <= this.maxCount) {
				if (this.owner.inputText.equals("0")) {
					this.owner.inputText = "4";
					break;
				}
				this.owner.inputText += '4';
			}
			break;
		case R.id.trader_keyboard_5:
			if (Integer.valueOf(this.countText.getText().toString())
					.intValue() <= this.maxCount) {
				if (this.owner.inputText.equals("0")) {
					this.owner.inputText = "5";
					break;
				}
				this.owner.inputText += '5';
			}
			break;
		case R.id.trader_keyboard_6:
			if (Integer.valueOf(this.countText.getText().toString())
					.intValue() <= this.maxCount) {
				if (this.owner.inputText.equals("0")) {
					this.owner.inputText = "6";
					break;
				}
				this.owner.inputText += '6';
			}
			break;
		case R.id.trader_keyboard_7:
			if (Integer.valueOf(this.countText.getText().toString())
					.intValue() <= this.maxCount) {
				if (this.owner.inputText.equals("0")) {
					this.owner.inputText = "7";
					break;
				}
				this.owner.inputText += '7';
			}
			break;
		case R.id.trader_keyboard_8:
			if (Integer.valueOf(this.countText.getText().toString())
					.intValue() <= this.maxCount) {
				if (this.owner.inputText.equals("0")) {
					this.owner.inputText = "8";
					break;
				}
				this.owner.inputText += '8';
			}
			break;
		case R.id.trader_keyboard_9:
			if (Integer.valueOf(this.countText.getText().toString())
					.intValue() <= this.maxCount) {
				if (this.owner.inputText.equals("0")) {
					this.owner.inputText = "9";
					break;
				}
				this.owner.inputText += '9';
			}
			break;
		// The arrow drops the last digit by integer division: "123" becomes "12", and "7" becomes
		// "0".
		case R.id.trader_keyboard_arrow:
			if (this.owner.inputText.equals("0")) {
				this.owner.inputText = "0";

			}
			if (this.owner.inputText.equals("")) {
				this.owner.inputText = "0";
				break;
			}
			this.owner.inputText = new StringBuilder(String.valueOf(
					Integer.valueOf(this.owner.inputText).intValue() / 10))
					.toString();
			break;
		default:
			break;
		}

		// In mode 2 with maxCount 15, "1" followed by 6 gives 16, which is over 15, so inputText
		// resets to "0" and a toast appears. With unitPrice 20, a count of 12 shows a total of
		// 240.
		int i = Integer.valueOf(this.owner.inputText).intValue();
		if ((this.mode == 2) && (i > this.maxCount)) {
			this.owner.inputText = "0";
			i = 0;
			MessageUtils.showToast(
					this.owner.context2.getString(R.string.ts_in_overstep_number),
					Toast.LENGTH_SHORT, 0);
		}
		this.countText.setText(String.valueOf(this.owner.inputText));
		this.totalText.setText(new StringBuilder(String.valueOf(
				this.owner.context2.getString(R.string.ts_total)))
				.append(i * this.unitPrice).toString());
	}
}
