package com.belnedex.ui.recharge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.app.activity.CreateRoleActivity;
import com.app.activity.ServerActivity;
import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** A recharge through the UC SDK (the UC build), from the head's recharge button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UcRechargeJobTest.SdkPayment.class, instrumentedPackages = "cn.uc.gamesdk")
public class UcRechargeJobTest {

	/** The test's own answer to the SDK's payment; unset, the stand-in answers (not paid). */
	@Implements(UCGameSDK.class)
	public static class SdkPayment {
		static Integer code;
		static OrderInfo order;
		@RealObject UCGameSDK sdk;

		@Implementation
		protected void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
			if (code == null) {
				Shadow.directlyOn(sdk, UCGameSDK.class, "pay", ClassParameter.from(Context.class, context),
						ClassParameter.from(PaymentInfo.class, info), ClassParameter.from(UCCallbackListener.class, listener));
			} else {
				listener.callback(code, order);
			}
		}
	}

	/**
	 * On the UC build the recharge tab lists the server's amounts without the own channels. An amount tapped
	 * opens the SDK's payment: left unpaid, nothing is reported; an SDK not ready is told; only a paid order
	 * (the test's own answer) is reported to the server, and the player is told to wait for it.
	 */
	@Test
	public void anUnpaidSdkPaymentReportsNothingAndAPaidOneIsReported() throws Exception {
		GameRun.launch(1, "uc-rechargej");
		GameRun.waitScreen(ServerActivity.class, 60000);
		GameRun.chooseServer("Stand-in 1");
		GameRun.waitScreen(CreateRoleActivity.class, 10000);
		GameRun.createRole(R.id.radio1);
		GameActivity world = GameRun.nameRole("Una");
		GameRun.click(R.id.head_recharge);
		GameRun.click(R.id.vip_turnto_recharge);
		assertNull(GameRun.find(R.id.recharge_content));
		GameRun.press(OwnChannelRechargeJobTest.row("6"));
		GameRun.idle(1000);
		assertFalse(GameRun.server.asked.contains("5021"));
		assertNull(GameRun.lastToast());

		SdkPayment.code = -10;
		GameRun.press(OwnChannelRechargeJobTest.row("6"));
		GameRun.waitToast(world.getString(R.string.recharge_not_init) + "\n");

		SdkPayment.code = 0;
		SdkPayment.order = new OrderInfo("uc-order-1", 6f);
		GameRun.press(OwnChannelRechargeJobTest.row("30"));
		GameRun.waitToast(world.getString(R.string.recharge_waiting));
		assertTrue(GameRun.server.asked.contains("5021"));
	}
}
