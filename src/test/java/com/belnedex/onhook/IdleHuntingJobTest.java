package com.belnedex.onhook;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Idle hunting, from the main menu's idle button. */
@RunWith(RobolectricTestRunner.class)
public class IdleHuntingJobTest {

	/**
	 * The places of the game data are listed with their minimum level, no mode offered yet; a place chosen
	 * shows its three spots in place of the list, the spots above the role's level marked; the gold mode needs
	 * VIP 2, which a new role lacks, so its guide opens instead; the plain mode, confirmed, starts idling: the
	 * screen counts down the server's time and shows the reward; stopping, confirmed, shows what was gained.
	 */
	@Test
	public void aPlaceAndModeChosenStartIdlingAndStoppingShowsTheGains() throws Exception {
		GameActivity world = GameRun.enterWorld("Hal");
		GameRun.clickTag(42);
		GameRun.waitText(world.getString(R.string.choiceonhookplace), 10000);
		assertNotNull(GameRun.findText(world.getString(R.string.lowest_lv) + ":1"));
		assertNull(GameRun.find(R.id.on_hook_root_image1));
		GameRun.clickText("Town outskirts");
		GameRun.waitText("Orchard", 5000);
		assertNull(GameRun.find(R.id.mail_listview));
		assertNotNull(GameRun.findText("Mill"));
		assertNotNull(GameRun.findText("5 exp a minute"));
		assertNull(GameRun.find(R.id.on_hook_place_lv1lack));
		assertNotNull(GameRun.find(R.id.on_hook_place_lv2_lack));

		GameRun.click(R.id.on_hook_root_image2);
		assertNotNull(GameRun.findText(world.getString(R.string.use5gold)));
		GameRun.click(R.id.singlebutton_OK);
		GameRun.waitText(world.getString(R.string.ts_vip_not_enough), 5000);
		assertNotNull(GameRun.findText("VIP2"));
		assertNull(GameRun.find(R.id.people_okbutton1));
		GameRun.back();

		GameRun.click(R.id.on_hook_root_image1);
		assertNotNull(GameRun.findText(world.getString(R.string.onhook_open)));
		GameRun.click(R.id.singlebutton_OK);
		GameRun.waitText("Reward 120 exp, loss 60 exp", 10000);
		GameRun.waitText("00:59:5", 5000);

		GameRun.click(R.id.people_okbutton1);
		assertNotNull(GameRun.findText(world.getString(R.string.doyoustoponhook)));
		GameRun.click(R.id.singlebutton_OK);
		GameRun.waitView(R.id.reward_okbutton, 10000);
		assertNotNull(GameRun.findText("120"));
		assertNotNull(GameRun.findText("30"));
		GameRun.click(R.id.reward_okbutton);
		assertNull(GameRun.find(R.id.reward_okbutton));
	}
}
