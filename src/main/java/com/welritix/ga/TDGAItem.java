/*
 * Reports item use as message 11 (an i event) and item purchase as message 10 (an ao event) to the
 * handler from com.a.a.a.c.a(). Each event is tagged with the current account and mission id.
 * Nothing is posted before the SDK is initialized.
 */
package com.welritix.ga;

import android.os.Handler;
import android.os.Message;

import com.a.a.a.ao;
import com.a.a.a.i;
import com.a.a.a.p;

public final class TDGAItem {
	/**
	 * 若用户使用过道具，道具数量有减少，可使用该方法。
	 * 
	 * @param itemId
	 *            本次使用的道具的名称
	 * @param itemNumber
	 *            本次使用了多少个单位的道具
	 * 
	 */

	public static void onItemUse(String itemId, int itemNumber) {
		p.a("TDGAItem.onPurchase Called.");

		boolean isInited = WelriTixGA.isInitialized();
		if (!isInited) {
			p.a("SDK not initialized. TDGAItem.onUse()");
		} else {
			// The account and mission id are captured at call time, so later switches do not
			// change this event.
			TDGAAccount account = TDGAAccount.current;
			String missionId = TDGAMission.currentMissionId;

			Handler controller = com.a.a.a.c.a();

			// itemNumber is passed on without any range check.
			i item = new i(
					com.a.a.a.g.a, account, missionId,
					itemId, itemNumber);

			Message msg = Message.obtain(controller, 11, item);
			controller.sendMessage(msg);
		}
	}

	/**
	 * 若用户购买了道具，使用该方法。
	 * 
	 * @param itemId
	 *            本次购买的道具的名称
	 * @param itemNumber
	 *            本次购买了多少个单位的道具
	 * @param priceInVirtualCurrency
	 *            道具的单价
	 * 
	 */
	public static void onItemPurchase(String itemId, int itemNumber,
			double priceInVirtualCurrency) {
		p.a("TDGAItem.onPurchase Called.");
		boolean isInited = WelriTixGA.isInitialized();
		if (!isInited) {
			p.c("SDK not initialized. TDGAItem.onPurchase()");
		} else {
			TDGAAccount account = TDGAAccount.current;
			String missionId = TDGAMission.currentMissionId;

			Handler controller = com.a.a.a.c.a();

			// The unit price and count are passed separately; no total is computed here.
			ao item = new ao(
					com.a.a.a.g.a, account, missionId,
					priceInVirtualCurrency, itemId, itemNumber);

			Message msg = Message.obtain(controller, 10, item);
			controller.sendMessage(msg);
		}
	}
}
