package com.belnedex.game.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Collecting a resource object on the map (the Herb, map object 104, for step 1003 of the courier's errand). */
@RunWith(RobolectricTestRunner.class)
public class HerbCollectJobTest {

	/**
	 * Walking to the herb starts the collection; when its time is up the collect request (1506) is answered, the herb
	 * has one charge less, the toast says what was found and the quest tracker counts the herb for the courier's
	 * errand as done. The step done, a second try is refused with "enough".
	 */
	@Test
	public void theHerbIsCollectedForTheQuestAndThenRefused() throws Exception {
		GameRun.enterWorld("Kai");
		final MapController map = MapController.getInstance();
		GameRun.clickText("Switchbt");
		assertNotNull(GameRun.findText("Gather a healing herb(0/1)"));
		GameRun.clickText("Switchbt");

		WorldTaps.tapObject(104);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map.getHero().isCollecting();
			}
		}, 30000), "the collection");
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "You found a healing herb.".equals(GameRun.lastToast());
			}
		}, 30000), "the herb");
		assertEquals(2, ((com.belnedex.game.scene.CollectObjectSprite) map.objectUnits.get(104)).objectInfo.count);
		GameRun.clickText("Switchbt");
		GameRun.waitText("Courier's errand(Already finished)", 5000);
		GameRun.clickText("Switchbt");

		WorldTaps.tapTile(12, 21);
		WorldTaps.heroReaches(12, 21);
		WorldTaps.tapObject(104);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "You have collected enough".equals(GameRun.lastToast());
			}
		}, 30000), "the refusal");
		assertEquals(false, map.getHero().isCollecting());
	}
}
