/*
 * Caches a recharge row's three text views and button, stored as the row's tag.
 */
package com.belnedex.ui.recharge;

import android.widget.Button;
import android.widget.TextView;

final class RechargeViewHolder {
	public TextView rmbText;
	public TextView goldText;
	public TextView presentText;
	public Button rechargeButton;
}
