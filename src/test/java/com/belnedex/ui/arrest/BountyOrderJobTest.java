package com.belnedex.ui.arrest;

import static org.junit.Assert.assertEquals;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.WorldTaps;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bounty orders at the bounty board. */
@RunWith(RobolectricTestRunner.class)
public class BountyOrderJobTest {

	/**
	 * The bounty board shows the orders left today, the refresh price and three orders: one to take, one under
	 * way, one done. The free one is taken (then shown under way); the done one is handed in and a new order
	 * comes in its place; refreshing for copper brings new orders and the new price.
	 */
	@Test
	public void bountyOrdersAreTakenHandedInAndRefreshed() throws Exception {
		GameActivity world = GameRun.enterWorld("Ren");
		WorldTaps.tapNpc(107);
		GameRun.waitText(R.id.reward_that_content_progress, "Left today: 6/10", 30000);
		assertEquals(String.format(world.getString(R.string.reward_cost), 50), GameRun.text(R.id.reward_that_content_costvalue));
		assertEquals("Wolf king", GameRun.text(R.id.reward_that_name1));
		assertEquals(world.getString(R.string.gift_layout_acceptreward), GameRun.text(R.id.reward_that_reward_status1));
		assertEquals(world.getString(R.string.reward_ontheway), GameRun.text(R.id.reward_that_reward_status2));
		assertEquals(world.getString(R.string.submit), GameRun.text(R.id.reward_that_reward_status3));

		GameRun.click(R.id.reward_that_reward_status1);
		GameRun.waitText(R.id.reward_that_reward_status1, world.getString(R.string.reward_ontheway), 30000);
		assertEquals("Left today: 5/10", GameRun.text(R.id.reward_that_content_progress));
		GameRun.click(R.id.reward_that_reward_status3);
		GameRun.waitText(R.id.reward_that_reward_status3, world.getString(R.string.gift_layout_acceptreward), 30000);

		GameRun.click(R.id.reward_that_refresh);
		GameRun.waitText(R.id.reward_that_content_costvalue, String.format(world.getString(R.string.reward_cost), 100), 30000);
		assertEquals(world.getString(R.string.gift_layout_acceptreward), GameRun.text(R.id.reward_that_reward_status2));
	}
}
