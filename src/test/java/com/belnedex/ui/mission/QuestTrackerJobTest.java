package com.belnedex.ui.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Point;

import com.belnedex.game.action.MapController;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Following a quest from the tracker on the HUD (MissionTracingPanel). */
@RunWith(RobolectricTestRunner.class)
public class QuestTrackerJobTest {

	/**
	 * The switch opens the tracker's list of the quests under way; a tap on a quest traces it (1404): the hero walks
	 * the route the server gives and talks to the NPC at its end, whose box opens. A quest whose step is to open a
	 * module ("Open your bag") opens that module instead, with no route. (The naming quest, done, has left the list
	 * once they are asked again, as taking the Elder's quest does.)
	 */
	@Test
	public void aTrackedQuestWalksToItsNpcOrOpensItsModule() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.clickText("Switchbt");
		assertNotNull(GameRun.findText("[Main story]First steps"));
		assertNotNull(GameRun.findText("[Every day]Courier's errand"));
		GameRun.clickText("[Main story]First steps");
		assertEquals("Tracing", GameRun.lastToast());
		assertNull(GameRun.findText("[Every day]Courier's errand"));
		assertNotNull(GameRun.findText("Talk to the Elder"));
		GameRun.waitText("Wolves have come down from the hills.", 30000);
		assertEquals(new Point(8, 15), MapController.getInstance().getHeroTile());
		GameRun.click(R.id.taskbox_notsure);
		GameRun.click(R.id.taskbox_notsure);
		GameRun.click(R.id.taskbox_notsure);
		GameRun.waitText("Defeat one wolf and come back.", 10000);
		GameRun.click(R.id.taskbox_notsure);

		GameRun.clickText("Switchbt");
		GameRun.clickText("[Main story]Open your bag");
		GameRun.waitView(R.id.baglayout_bag, 10000);
		assertNotNull(GameRun.findText("Open the bag(0/1)"));
	}
}
