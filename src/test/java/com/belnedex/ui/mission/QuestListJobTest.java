package com.belnedex.ui.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quest list (menu module 4, MissionListDialog): view, follow, give up. */
@RunWith(RobolectricTestRunner.class)
public class QuestListJobTest {

	/**
	 * The list shows the quests under way with their steps. Give up and Follow want a quest chosen first; a quest
	 * given up (confirmed, 1505) leaves the list; following one closes the list and traces it (1404): the hero walks
	 * to its NPC, whose box opens.
	 */
	@Test
	public void theListShowsTheQuestsAndGivesUpOrFollowsTheChosenOne() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickTag(4);
		GameRun.waitText("First steps", 5000);
		assertNotNull(GameRun.findText("Defeat a wolf in the field"));
		assertNotNull(GameRun.findText("Open your bag"));
		GameRun.click(R.id.misionlist_giveup);
		assertEquals("Choose a mission first", GameRun.lastToast());
		GameRun.click(R.id.misionlist_follow);
		assertEquals("Choose a task to trace", GameRun.lastToast());

		GameRun.clickText("Open your bag");
		GameRun.click(R.id.misionlist_giveup);
		assertNotNull(GameRun.findText("Give up this mission?"));
		GameRun.click(R.id.notice_yes);
		GameRun.check(GameRun.waitFor(new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				return GameRun.findText("Open your bag") == null;
			}
		}, 10000), "the quest to leave the list");
		assertNotNull(GameRun.findText("First steps"));

		GameRun.clickText("First steps");
		GameRun.click(R.id.misionlist_follow);
		assertEquals("Tracing", GameRun.lastToast());
		assertNull(GameRun.find(R.id.misionlist_follow));
		GameRun.waitText("Wolves have come down from the hills.", 30000);
	}
}
