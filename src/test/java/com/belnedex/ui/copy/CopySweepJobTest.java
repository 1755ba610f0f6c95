package com.belnedex.ui.copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sweeping a cleared dungeon. */
@RunWith(RobolectricTestRunner.class)
public class CopySweepJobTest {

	/**
	 * A role whose tenth dungeon is cleared picks it from the list and gets both sweep buttons. The quick sweep
	 * gives its spoils at once. The common sweep asks how many times: five cost more stamina than the role has
	 * (the stamina offer comes instead); once starts the countdown, which can be stopped, or started again and
	 * finished at once for its spoils. Opened again with a section whose monster the local table lacks, the dungeon still shows.
	 */
	@Test
	public void aClearedDungeonIsSweptQuicklyOrByTheCountdown() throws Exception {
		GameActivity world = GameRun.enterWorld("Sol");
		GameRun.server.use("4600.sweep");
		GameRun.server.use("4601.sweep");
		GameRun.clickTag(34);
		GameRun.waitText("Wolf lair", 10000);
		GameRun.clickText("Wolf lair");
		GameRun.waitView(R.id.wipe_quick, 10000);

		GameRun.click(R.id.wipe_quick);
		GameRun.waitText(world.getString(R.string.maincopy_wipe_complete), 10000);
		assertEquals("120", GameRun.text(R.id.TV_money));
		assertEquals("60", GameRun.text(R.id.TV_experice));
		assertNotNull(GameRun.findText("Healing potion"));
		GameRun.click(R.id.IB_getthingOK);

		GameRun.click(R.id.wipe_common);
		GameRun.waitText(world.getString(R.string.maincopy_wipe_title_common), 5000);
		GameRun.click(R.id.radio5);
		assertEquals("-40", GameRun.text(R.id.wipe_power));
		assertEquals("50:00", GameRun.text(R.id.wipe_time));
		GameRun.click(R.id.button1);
		GameRun.waitText(String.format(world.getString(R.string.maincopy_wipe_addpower_tips), 10), 5000);
		GameRun.clickText(world.getString(R.string.cancel));

		GameRun.click(R.id.wipe_common);
		GameRun.waitText("10:00", 5000);
		GameRun.click(R.id.button1);
		GameRun.waitView(R.id.finish_cost, 10000);
		GameRun.click(R.id.button2);
		GameRun.waitText(world.getString(R.string.maincopy_wipe_cancel_tip), 5000);
		GameRun.clickText(world.getString(R.string.ok));
		GameRun.idle(500);
		assertNull(GameRun.find(R.id.finish_cost));

		GameRun.click(R.id.wipe_common);
		GameRun.waitText("10:00", 5000);
		GameRun.click(R.id.button1);
		GameRun.waitView(R.id.finish_cost, 10000);
		GameRun.click(R.id.button1);
		GameRun.waitText(world.getString(R.string.maincopy_wipe_complete), 10000);
		assertNull(GameRun.find(R.id.finish_cost));
		assertNotNull(GameRun.findText("Healing potion"));

		// opened again, a section whose monster the local table lacks still shows the dungeon with the reply's stamina
		GameRun.click(R.id.IB_getthingOK);
		GameRun.server.use("4601.unlisted");
		GameRun.click(R.id.maincopy_close);
		GameRun.clickTag(34);
		GameRun.waitText("Wolf lair", 10000);
		GameRun.clickText("Wolf lair");
		GameRun.waitText(R.id.maincopy_power, "7", 10000);
	}
}
