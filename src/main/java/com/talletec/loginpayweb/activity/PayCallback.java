/*
 * Handles the pay result code: any code except "1", null included, calls showPay once more with
 * the activity's current pay fields, and PayRetryCallback only prints the second code.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.PayCallbackListener;
import com.talletec.loginpayweb.external.AppConnect;

final class PayCallback implements PayCallbackListener {
	private ButtonClickListener buttonListener;
	
	PayCallback(ButtonClickListener parentClick) {
		this.buttonListener = parentClick;
	}
	
	public void callback(String code) {
		System.out.println("code = "+code);
		if (!"1".equals(code)) {
			// payMd5 is resent as computed at the pay click, while fields such as accountName or
			// fromId may since have been changed by other buttons.
			AppConnect.getInstance().showPay(
					buttonListener.activity,
					buttonListener.activity.fromId,
					buttonListener.activity.accountId,
					buttonListener.activity.productId,
					buttonListener.activity.productName,
					buttonListener.activity.payMd5,
					buttonListener.activity.payUser,
					buttonListener.activity.accountName,
					buttonListener.activity.notifyUrl,
					buttonListener.activity.returnUrl,
					buttonListener.activity.payAmount,
					new PayRetryCallback(this));
		}
	}
}
