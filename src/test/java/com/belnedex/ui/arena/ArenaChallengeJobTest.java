package com.belnedex.ui.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Challenging the players above in the arena. */
@RunWith(RobolectricTestRunner.class)
public class ArenaChallengeJobTest {

	/**
	 * The arena button shows the role's card (rank, record, daily reward, challenges left) and the three players
	 * above. Buying a challenge without tokens is refused (the token offer comes), so is clearing a cooldown that
	 * is not running. A
	 * challenge is fought and won: the popup tells the points and the new rank, and the card then shows rank 7,
	 * one challenge less and the cooldown running; challenging during the cooldown without speed tokens offers to
	 * buy one. The rules open in their own window.
	 */
	@Test
	public void aPlayerAboveIsChallengedAndBeatenForHisRank() throws Exception {
		GameActivity world = GameRun.enterWorld("Kai");
		GameRun.clickTag(16);
		GameRun.waitText("Rank: 10", 10000);
		assertNotNull(GameRun.findText("Fights 3, won 2, lost 1"));
		assertNotNull(GameRun.findText("Reward: 200 coins, 30 points"));
		assertEquals("5", GameRun.text(R.id.arena_pknum));
		assertNotNull(GameRun.findText("Chen"));

		GameRun.click(R.id.arena_add);
		assertEquals(String.format(world.getString(R.string.arena_lack), 3), GameRun.lastToast());
		GameRun.waitText(world.getString(R.string.ts_tiaozhanling), 5000);
		GameRun.click(R.id.consumer_close);
		GameRun.click(R.id.arena_cleanup);
		assertEquals(world.getString(R.string.arena_cleanup), GameRun.lastToast());

		GameRun.clickText("Bai");
		GameRun.waitText(world.getString(R.string.ts_challenge_success), 30000);
		assertNotNull(GameRun.findText("Points 20, bonus 5"));
		assertNotNull(GameRun.findText("Rank now 7, up 3"));
		GameRun.click(R.id.singlebutton_OK);
		GameRun.waitText("Rank: 7", 30000);
		assertEquals("4", GameRun.text(R.id.arena_pknum));
		assertTrue(GameRun.text(R.id.arena_cleanup_time).matches("0[5-9]:\\d\\d|10:00"));
		AdapterView<?> players = (AdapterView<?>) GameRun.find(R.id.arena_competitor);
		players.performItemClick(players.getChildAt(0), 0, 0);
		GameRun.waitText(world.getString(R.string.ts_jiasuling), 5000);
		GameRun.click(R.id.consumer_close);

		GameRun.click(R.id.arena_msg_rule);
		GameRun.waitText("Challenge a player ranked above you to take their place.", 5000);
		GameRun.click(R.id.rule_close);
		assertNull(GameRun.find(R.id.rule_close));
	}
}
