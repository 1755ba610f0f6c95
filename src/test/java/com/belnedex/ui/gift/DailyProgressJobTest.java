package com.belnedex.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily progress rewards, from the main menu's daily schedule button. */
@RunWith(RobolectricTestRunner.class)
public class DailyProgressJobTest {

	/**
	 * The schedule shows the day's tasks with the counts the server gives and the progress (45): the two chests
	 * whose targets (20, 40) it reached offer their claim, the others none. The first chest claimed shows itself
	 * taken, and still when the schedule reopens; a chest not reached, tapped, names itself and its claim
	 * sends nothing. A task still locked by level, or one done, cannot be started from its row; one under way
	 * can.
	 */
	@Test
	public void theReachedChestsAreClaimedAndAChestNotReachedIsNot() throws Exception {
		final GameActivity world = GameRun.enterWorld("Dee");
		GameRun.clickTag(13);
		GameRun.waitText("45", 10000);
		assertNotNull(GameRun.findText("Courier's errand(2/5)"));
		assertNotNull(GameRun.findText("Arena challenges(5/5)"));
		final View first = GameRun.find(R.id.daily_diligent_button);
		assertEquals(world.getString(R.string.challengfog_ranklayout_rootfive), ((TextView) first).getText().toString());
		assertNotNull(GameRun.find(R.id.daily_encourage_button));
		assertNull(GameRun.find(R.id.daily_excellent_button));
		assertNull(GameRun.find(R.id.daily_elite_button));

		first.performClick();
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) first).getText().toString().equals(world.getString(R.string.arena_got_rewards));
			}
		}, 10000), "the first chest taken");
		assertFalse(first.isClickable());

		GameRun.find(R.id.daily_excellent_image).performClick();
		GameRun.idle(300);
		assertNotNull(GameRun.findText("Large chest"));
		GameRun.clickText(world.getString(R.string.challengfog_ranklayout_rootfive));
		assertNull(GameRun.findText("Large chest"));
		assertNull(GameRun.find(R.id.daily_excellent_button));

		GameRun.click(R.id.gift_closeimagebutton);
		GameRun.clickTag(13);
		GameRun.waitText("45", 10000);
		assertEquals(world.getString(R.string.arena_got_rewards), ((TextView) GameRun.find(R.id.daily_diligent_button)).getText().toString());

		assertFalse(taskButton("Dungeon runs").isClickable());
		assertFalse(taskButton("Arena challenges").isClickable());
		assertTrue(taskButton("Courier's errand").isClickable());
	}

	/** The action button in the task row that shows this name. */
	static View taskButton(String name) {
		return ((View) GameRun.findText(name).getParent()).findViewById(R.id.daily_status);
	}
}
