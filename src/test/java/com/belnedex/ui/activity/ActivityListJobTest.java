package com.belnedex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activity list, from the main menu's activity button. */
@RunWith(RobolectricTestRunner.class)
public class ActivityListJobTest {

	/**
	 * The list shows each activity of the game data with its time and the state the server gives (the sect
	 * competition open for applications, the recharge bonus not yet earned); applying below level 35 is refused
	 * with the game's own text; a row tapped shows the activity's description; the close button closes the list.
	 */
	@Test
	public void theListShowsTheActivitiesTheirTimesAndStatesAndARowItsDescription() throws Exception {
		GameActivity world = GameRun.enterWorld("Ivy");
		GameRun.clickTag(23);
		GameRun.waitText("Sect competition", 10000);
		assertNotNull(GameRun.findText("20:00-20:30"));
		assertNotNull(GameRun.findText("Recharge bonus"));
		assertNotNull(GameRun.findText(world.getString(R.string.not_accept_reward)));

		// the apply button sits in a list row: a tap on the button, not on the row
		GameRun.findText(world.getString(R.string.activity_apply)).performClick();
		GameRun.idle(300);
		assertEquals(world.getString(R.string.apply_if), GameRun.lastToast());

		GameRun.clickText("Recharge bonus");
		GameRun.waitText("Recharge to earn extra gifts.", 5000);
		GameRun.click(R.id.singlebutton_OK);
		assertNull(GameRun.findText("Recharge to earn extra gifts."));
		GameRun.click(R.id.activity_layout_closeimagebutton);
		assertNull(GameRun.findText("Sect competition"));
	}
}
