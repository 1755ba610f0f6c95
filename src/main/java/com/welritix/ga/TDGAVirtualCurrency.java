/*
 * Reports virtual-currency rewards as message 8, charge requests as message 6 and charge successes
 * as message 7. Each request is kept in pendingCharges by order id. A later success for that order
 * resends the same ak object with full details. A success without a known request sends a minimal
 * ak carrying only the order id and SUCCESS.
 */
package com.welritix.ga;

import android.os.Handler;
import android.os.Message;

import com.a.a.a.ah;
import com.a.a.a.ak;
import com.a.a.a.al;
import com.a.a.a.p;

import java.util.HashMap;

public final class TDGAVirtualCurrency {

	/**
	 * Order id to ak. Entries are added by onChargeRequest and removed by onChargeSuccess; orders
	 * that never succeed stay here.
	 */
	private static HashMap pendingCharges = new HashMap();

	public static void onReward(double virtualCurrencyAmount, String reason) {
		p.a("TDGAVirtualCurrency.onReward Called.");
		boolean isInited = WelriTixGA.isInitialized();
		if (!isInited) {
			p.c("SDK not initialized. TDGAVirtualCurrency.onReward");
		} else {
			TDGAAccount account = TDGAAccount.current;
			String missionId = TDGAMission.currentMissionId;

			ah reward = new ah(com.a.a.a.g.a, account,
					missionId, virtualCurrencyAmount, reason);
			Handler controller = com.a.a.a.c.a();
			Message msg = Message.obtain(controller, 8, reward);

			controller.sendMessage(msg);
		}
	}

	/**
	 * 充值成功回调函数
	 * 
	 * @param orderId
	 *            订单id
	 */
	public static void onChargeSuccess(String orderId) {
		p.a("TDGAVirtualCurrency.onChargeSuccess Called.");

		boolean isInited = WelriTixGA.isInitialized();
		if (!isInited) {
			p.c("SDK not initialized. TDGAVirtualCurrency.onChargeSuccess()");
		} else {

			ak chargeRequest = null;

			synchronized (TDGAVirtualCurrency.class) {
				// remove both fetches and deletes the entry, so a repeated success for one order
				// takes the minimal-record branch.
				chargeRequest = (ak) pendingCharges
						.remove(orderId);
			}

			// 没有对应的充值请求时，生成一条成功记录
			if (chargeRequest == null) {
				// The fields that only the request supplied are null or 0.0 here.
				chargeRequest = new ak(
						com.a.a.a.g.a, TDGAAccount.current,
						TDGAMission.currentMissionId, orderId,
						null, 0.0D, null, 0.0D, null,
						al.SUCCESS);
			}

			Handler controller = com.a.a.a.c.a();
			Message msg = Message.obtain(controller, 7, chargeRequest);

			controller.sendMessage(msg);
		}
	}

	/**
	 * 充值请求回调函数
	 * 
	 * @param orderId
	 *            订单号
	 * @param iapId
	 *            充值物品的id
	 * @param currencyAmount
	 *            充值金额
	 * @param currencyType
	 *            货币类型
	 * @param virtualCurrencyAmount
	 *            通过这次充值获得的虚拟币数量
	 * @param paymentType
	 *            支付方式
	 */
	public static void onChargeRequest(String orderId, String iapId,
			double currencyAmount, String currencyType,
			double virtualCurrencyAmount, String paymentType) {
		p.a("TDGAVirtualCurrency.onChargeRequest Called.");

		boolean isInited = WelriTixGA.isInitialized();
		if (!isInited)
			p.c("SDK not initialized. TDGAVirtualCurrency.onChargeRequest()");
		else if (!(pendingCharges.containsKey(orderId))) {
			Handler controller = com.a.a.a.c.a();
			TDGAAccount account = TDGAAccount.current;
			String missionId = TDGAMission.currentMissionId;

			ak chargeRequest = new ak(
					com.a.a.a.g.a, account, missionId, orderId, iapId,
					currencyAmount, currencyType, virtualCurrencyAmount,
					paymentType, al.REQUEST);

			Message msg = Message.obtain(controller, 6, chargeRequest);
			controller.sendMessage(msg);

			synchronized (TDGAVirtualCurrency.class) {
				// The same object that was just posted is stored, to be resent on success.
				pendingCharges.put(orderId, chargeRequest);
			}
		}
	}
}
