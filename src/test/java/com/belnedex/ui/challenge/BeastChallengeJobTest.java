package com.belnedex.ui.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.WorldTaps;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The beast challenge at the beast tamer. */
@RunWith(RobolectricTestRunner.class)
public class BeastChallengeJobTest {

	/**
	 * The beast tamer's page shows the beast not yet let out; opening it (confirmed) shows its level, life and
	 * the challenges left; a challenge is fought and tells the damage done, and the page then shows the beast's
	 * life lower, one challenge less and the cooldown running, which is cleared; buying challenges shows the new
	 * count; the ranking lists the damage dealt and the damage share needed.
	 */
	@Test
	public void theBeastIsLetOutFoughtAndRanked() throws Exception {
		GameActivity world = GameRun.enterWorld("Bo");
		WorldTaps.tapNpc(112);
		GameRun.waitText(world.getString(R.string.ts_openchalleng), 30000);
		GameRun.click(R.id.start_challenge);
		GameRun.waitText(world.getString(R.string.challengenotice), 5000);
		GameRun.click(R.id.singlebutton_OK);
		GameRun.waitText(R.id.progress_value, "5000/5000", 30000);
		assertEquals("3", GameRun.text(R.id.lv_value));
		assertEquals("3", GameRun.text(R.id.challenge_current));
		assertEquals("5", GameRun.text(R.id.challenge_total));

		GameRun.click(R.id.start_challenge);
		GameRun.waitText(String.format(world.getString(R.string.harm_value), 800), 30000);
		GameRun.click(R.id.singlebutton_OK);
		GameRun.waitText(R.id.progress_value, "4200/5000", 30000);
		assertEquals("2", GameRun.text(R.id.challenge_current));
		assertEquals("00:", GameRun.text(R.id.time).substring(0, 3));
		GameRun.click(R.id.challenge_clear);
		assertEquals(world.getString(R.string.ts_cleartime_sucess), GameRun.lastToast());
		assertEquals("00:00", GameRun.text(R.id.time));
		GameRun.click(R.id.add_challenge_sum);
		GameRun.waitText(R.id.challenge_current, "3", 30000);

		GameRun.click(R.id.look_rank_layout);
		GameRun.waitText("Lin", 10000);
		assertNotNull(GameRun.findText(String.format(world.getString(R.string.harm_precent_value), "16%")));
	}
}
