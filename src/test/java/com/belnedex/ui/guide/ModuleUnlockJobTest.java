package com.belnedex.ui.guide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnedex.game.action.WorldTaps;
import com.belnedex.game.base.GameState;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A quest step opens a new module (MissionTeachChecker -> ModuleOpenTask -> ModulePopup). */
@RunWith(RobolectricTestRunner.class)
public class ModuleUnlockJobTest {

	/**
	 * A role whose bag is still locked (1203 without module 3) has a quest step that teaches the bag (type 6, id 3):
	 * the game shows the module's icon in a popup and hides the bag's menu button; tapping the icon unlocks the bag,
	 * puts its button back and starts the bag's teaching, whose tip points at that button.
	 */
	@Test
	public void aQuestStepOpensTheBagModule() throws Exception {
		GameRun.server().use("1203.teach");
		GameRun.server().use("1510.teach");
		GameRun.enterWorld("Kai");
		GameRun.waitView(R.id.moduleicon, 10000);
		assertNull(GameRun.findTag(2));
		assertTrue(!GameState.unlockedFlags[2]);

		GameRun.click(R.id.moduleicon);
		assertNull(GameRun.find(R.id.moduleicon));
		assertTrue(GameState.unlockedFlags[2]);
		assertTrue(WorldTaps.sees("Tap here"));
		assertNotNull(GameRun.findTag(2));
	}
}
