package com.belnedex.ui.recharge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;

import com.app.activity.CreateRoleActivity;
import com.app.activity.ServerActivity;
import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 17, J7: a recharge through the UC SDK (the UC build), from the head's recharge button. */
@RunWith(RobolectricTestRunner.class)
public class UcRechargeJobTest {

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
		press(row("6"));
		GameRun.idle(1000);
		assertFalse(GameRun.server.asked.contains("5021"));
		assertNull(GameRun.lastToast());

		UCGameSDK.setPayAnswer(-10, null);
		press(row("6"));
		waitToast(world.getString(R.string.recharge_not_init) + "\n");

		UCGameSDK.setPayAnswer(0, new OrderInfo("uc-order-1", 6f));
		press(row("30"));
		waitToast(world.getString(R.string.recharge_waiting));
		assertTrue(GameRun.server.asked.contains("5021"));
	}

	/** The recharge button of the amount row showing this amount. */
	static View row(String amount) {
		ViewGroup list = (ViewGroup) GameRun.find(R.id.recharge_value_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (((TextView) list.getChildAt(i).findViewById(R.id.rmb_value)).getText().toString().equals(amount)) {
				return list.getChildAt(i).findViewById(R.id.do_recharge);
			}
		}
		throw new AssertionError("no amount " + amount + " on the recharge list:\n" + GameRun.screenText());
	}

	static void waitToast(final String text) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(GameRun.lastToast());
			}
		}, 10000), "the toast \"" + text + "\"");
	}

	/** Taps a button that sits in a list row (the row's own tap would select the row). */
	static void press(View button) throws Exception {
		button.performClick();
		GameRun.idle(300);
	}
}
