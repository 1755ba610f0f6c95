package com.belnedex.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-recharge gift, from the main menu's first-recharge button. */
@RunWith(RobolectricTestRunner.class)
public class FirstRechargeGiftJobTest {

	/**
	 * The popup shows the first-recharge bag of the game data (10000 cash, 100 copper, its items); the server
	 * says the role never recharged, so its button offers the recharge, which opens the recharge page; closed,
	 * the gift keeps its button.
	 */
	@Test
	public void theBagIsShownAndItsButtonLeadsARoleThatNeverRechargedToTheRechargePage() throws Exception {
		final GameActivity world = GameRun.enterWorld("Flo");
		GameRun.clickTag(32);
		GameRun.waitText("10000", 10000);
		assertNotNull(GameRun.findText("100"));
		assertNotNull(GameRun.findText("x5"));
		assertNotNull(GameRun.findText(String.format(world.getString(R.string.first_recharge_notice1),
				world.getString(R.string.ts_gifereward_mostername))));
		final TextView button = (TextView) GameRun.find(R.id.first_recharge_button);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return world.getString(R.string.ts_recharge).equals(button.getText().toString());
			}
		}, 5000), "the recharge offer");

		GameRun.click(R.id.first_recharge_button);
		assertNull(GameRun.find(R.id.first_recharge_button));
		GameRun.waitView(R.id.vip_turnto_recharge, 5000);
		GameRun.click(R.id.recharge_close);
		assertNull(GameRun.find(R.id.recharge_vip));
		GameRun.clickTag(32);
		assertEquals(world.getString(R.string.ts_recharge), ((TextView) GameRun.waitView(R.id.first_recharge_button, 5000)).getText().toString());
	}
}
