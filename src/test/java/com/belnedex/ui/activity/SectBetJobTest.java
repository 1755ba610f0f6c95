package com.belnedex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.WorldTaps;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.belnedex.ui.faction2.FactionWarJobTest;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The bet on the sect competition at the bookmaker: split eight between two sects and stake an amount. */
@RunWith(RobolectricTestRunner.class)
public class SectBetJobTest {

	/**
	 * The bookmaker's panel shows the pond; the stake field refuses a leading zero, letters and more than six
	 * digits, and the bet button asks for an amount. The arrows move the split, which the confirmation shows
	 * with the stake; Cancel sends nothing, OK places the bet, after which the panel shows the stake and
	 * takes no other.
	 */
	@Test
	public void aRoleBetsOnTheSectCompetition() throws Exception {
		GameActivity world = GameRun.enterWorld("Fay");
		WorldTaps.tapNpc(111);
		final TextView pond = (TextView) GameRun.waitView(R.id.guess_betpond, 30000);
		FactionWarJobTest.waitFor(pond, "50000");

		GameRun.type(R.id.guess_betmoney, "0");
		assertTrue(ShadowToast.showedToast(world.getString(R.string.guesseight_notlegal)));
		GameRun.type(R.id.guess_betmoney, "12a");
		assertEquals("", GameRun.text(R.id.guess_betmoney));
		GameRun.type(R.id.guess_betmoney, "1234567");
		assertTrue(ShadowToast.showedToast(world.getString(R.string.guesseight_limit)));
		assertEquals("", GameRun.text(R.id.guess_betmoney));
		GameRun.click(R.id.guess_bet_action);
		assertEquals(world.getString(R.string.guesseight_numbernotnull), GameRun.lastToast());

		GameRun.click(R.id.left_up);
		GameRun.click(R.id.right_down);
		GameRun.type(R.id.guess_betmoney, "100");
		GameRun.click(R.id.guess_bet_action);
		GameRun.waitText(world.getString(R.string.taoist) + " 6, " + world.getString(R.string.army) + " 2", 5000);
		assertEquals(String.format(world.getString(R.string.gueess_bet_money), 100), GameRun.text(R.id.bet_money));
		GameRun.click(R.id.singlebutton_cancel);
		assertNull(GameRun.find(R.id.bet_money));
		assertFalse(GameRun.server.asked.contains("3410"));
		GameRun.click(R.id.guess_bet_action);
		GameRun.click(R.id.singlebutton_OK);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !GameRun.find(R.id.guess_betmoney).isEnabled();
			}
		}, 10000), "the stake to lock");
		assertTrue(ShadowToast.showedToast(world.getString(R.string.guesseight_success)));
		assertEquals("100", GameRun.text(R.id.guess_betmoney));
		assertFalse(GameRun.find(R.id.guess_bet_action).isClickable());
		assertFalse(GameRun.find(R.id.left_up).isClickable());
		GameRun.click(R.id.attr_close);
		assertNull(GameRun.find(R.id.guess_betpond));
	}
}
