/*
 * Reacts to the server reply for a newly created recharge order and reports any failing result
 * code to the user.
 */
package com.belnedex.ui.recharge;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

import java.util.Map;

/**
 * Handles the order-creation reply. An rc of 200 stores the order id and starts polling with
 * rechargeTask after maxRecharge milliseconds.
 */
final class OrderCallback extends NetErrorHandler {
   final RechargePage panel;

   OrderCallback(RechargePage page) {
      this.panel = page;
   }

   @SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Response response) {
		Object obj = response.getData();
		Map<String, Object> ret = (Map<String, Object>) obj;
		// rc must be present as an Integer, because a missing key unboxes null and throws
		// NullPointerException.
		int rc = (Integer) ret.get("rc");
		switch (rc) {
		case 200:
			panel.pendingOrderId = (String) ret.get("oid");
			com.a.a.g.a(panel.pendingOrderId,
					"shenzhoufu", panel.amount, "CNY", panel.bonus,
					"Own_Platform");
			this.panel.uiHandler.postDelayed(this.panel.rechargeTask,
					this.panel.maxRecharge);
			break;
		default:
			// Any other rc is appended to the failure text, so rc 500 shows the message followed
			// by 500.
			MessageUtils.showToast(this.panel.context
					.getString(R.string.recharge_send_failed) + rc, 0, 0);
		}
	}

	/**
	 * Failures go unchanged to NetErrorHandler's handling.
	 */
	@Override
	public final void onFailure(Response response, Exception e) {
		super.onFailure(response, e);
	}
}
