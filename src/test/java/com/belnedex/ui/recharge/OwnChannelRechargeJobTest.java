package com.belnedex.ui.recharge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A recharge through the game's own channels (a guest of the own build), from the head's button. */
@RunWith(RobolectricTestRunner.class)
public class OwnChannelRechargeJobTest {

	/**
	 * The page opens on the VIP levels (the game data's privileges); its recharge tab lists the amounts, but an
	 * amount needs a channel first. A card channel's amounts above 100 are refused, and its card form needs
	 * both fields; filled, the order goes out and its state is polled until the server says unpaid. TenPay asks
	 * the server for a trade id and then finds no TenPay app: nothing is paid.
	 */
	@Test
	public void aCardOrderIsPolledToUnpaidAndTenPayIsNotInstalled() throws Exception {
		GameActivity world = GameRun.enterWorld("Rex");
		GameRun.click(R.id.head_recharge);
		GameRun.waitText("One extra money tree shake a day.", 10000);
		assertNotNull(GameRun.findText(world.getString(R.string.recharge_vip) + "0"));
		GameRun.click(R.id.vip_turnto_recharge);
		assertNotNull(GameRun.findText(world.getString(R.string.recharge_value)));
		GameRun.press(row("6"));
		GameRun.waitToast(world.getString(R.string.recharge_platfom));

		GameRun.tap(((ViewGroup) GameRun.find(R.id.recharge_content)).getChildAt(1));
		GameRun.waitText("200", 5000);
		GameRun.press(row("200"));
		GameRun.waitToast(world.getString(R.string.recharge_more));
		assertNull(GameRun.find(R.id.recharge_input_yes));
		GameRun.press(row("10"));
		assertNotNull(GameRun.findText(String.format(world.getString(R.string.recharge_type1), 10)));
		GameRun.click(R.id.recharge_input_yes);
		GameRun.waitToast(world.getString(R.string.forget_password_account));
		GameRun.type(R.id.recharge_input_account_value, "12345678");
		GameRun.type(R.id.recharge_input_password_value, "8765");
		GameRun.click(R.id.recharge_input_yes);
		assertNull(GameRun.find(R.id.recharge_input_yes));
		GameRun.click(R.id.recharge_close);
		// the order's state is asked after 10 s and again 10 s later
		GameRun.idle(21000);
		GameRun.waitToast(world.getString(R.string.recharge_failed));

		GameRun.click(R.id.head_recharge);
		GameRun.click(R.id.vip_turnto_recharge);
		GameRun.tap(((ViewGroup) GameRun.find(R.id.recharge_content)).getChildAt(0));
		GameRun.press(row("6"));
		GameRun.waitToast(world.getString(R.string.tenpay_not_install));
		assertTrue(GameRun.server.asked.contains("5061"));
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
}
