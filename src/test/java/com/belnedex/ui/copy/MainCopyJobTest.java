package com.belnedex.ui.copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.RatingBar;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main dungeon: its sections, their stars, the star rewards and the chapter list. */
@RunWith(RobolectricTestRunner.class)
public class MainCopyJobTest {

	/**
	 * A new role's dungeon button opens the first dungeon at once (no way back to the list before it is done);
	 * the open section is fought and comes back cleared with its three stars, the boss section open and the
	 * stamina spent; the stars claim their reward; opened again, the dungeon button shows the chapter list with
	 * both dungeons: the second, not open yet and masked, is refused, the first opens; stamina bought costs the gold shown,
	 * and the dungeon shown again still lists its three rewards.
	 */
	@Test
	public void theDungeonsSectionsAreFoughtAndTheirStarsClaimRewards() throws Exception {
		GameActivity world = GameRun.enterWorld("Lan");
		GameRun.clickTag(34);
		GameRun.waitText(world.getString(R.string.maincopy_start_ok), 10000);
		assertNotNull(GameRun.findText("Wolf den"));
		assertNotNull(GameRun.findText("Wolf king"));
		assertEquals("10", GameRun.text(R.id.maincopy_power));
		GameRun.click(R.id.maincopy_goback);
		assertEquals(world.getString(R.string.maincopy_not_finish), GameRun.lastToast());

		GameRun.click(R.id.maincopy_start);
		GameRun.waitText(world.getString(R.string.ts_copper), 30000);
		GameRun.click(R.id.IB_getthingOK);
		GameRun.waitText(world.getString(R.string.maincopy_continue), 30000);
		assertEquals("5", GameRun.text(R.id.maincopy_power));
		assertEquals(3, ((RatingBar) GameRun.find(R.id.content_sprogress1)).getProgress());
		assertNotNull(GameRun.find(R.id.star_hasreward));

		GameRun.click(R.id.star_reward);
		GameRun.waitText(R.id.star_reward_currentstar, "3", 10000);
		assertEquals("6", GameRun.text(R.id.star_reward_maxstar));
		GameRun.find(R.id.reward_accept).performClick();
		GameRun.waitText(R.id.reward_accept, world.getString(R.string.arrest_got), 10000);
		GameRun.click(R.id.star_reward_close);

		GameRun.click(R.id.maincopy_close);
		GameRun.clickTag(34);
		GameRun.waitText(world.getString(R.string.maincopy_notopen_condition), 10000);
		GameRun.clickText(world.getString(R.string.maincopy_notopen_condition));
		assertEquals(world.getString(R.string.maincopy_notopen_tips), GameRun.lastToast());
		GameRun.clickText("Wolf den");
		GameRun.waitText(world.getString(R.string.maincopy_continue), 10000);

		GameRun.click(R.id.maincopy_addpower);
		GameRun.waitText(String.format(world.getString(R.string.maincopy_addpower_tips), 10), 5000);
		GameRun.clickText(world.getString(R.string.ok));
		GameRun.waitText(R.id.maincopy_gold, "990", 10000);
		GameRun.idle(1000);
		assertEquals(3, ((ViewGroup) GameRun.find(R.id.maincopy_reward)).getChildCount());
	}
}
