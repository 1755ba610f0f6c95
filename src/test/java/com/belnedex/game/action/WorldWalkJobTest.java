package com.belnedex.game.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.belnedex.test.GameRun;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B1: moving in the world, on the game's own path finding (the engine stand-in draws nothing; the logic runs). */
@RunWith(RobolectricTestRunner.class)
public class WorldWalkJobTest {

	/**
	 * A tap on the ground walks the hero to that tile; a tap on the map's blocked border finds no path, so the hero
	 * stays; walking into the south gate's portal loads the field (map 2) at the portal's arrival tile, and the
	 * field's north portal leads back to the town.
	 */
	@Test
	public void aTapWalksThereAndAPortalChangesTheMap() throws Exception {
		GameRun.enterWorld("Kai");
		final MapController map = MapController.getInstance();
		assertEquals(1, map.getMapInfo().id);
		assertEquals(new Point(8, 20), map.getHeroTile());

		WorldTaps.tapTile(11, 17);
		assertTrue(WorldTaps.heroReaches(11, 17));
		WorldTaps.tapTile(0, 17);
		GameRun.idle(1500);
		assertEquals(new Point(11, 17), map.getHeroTile());

		WorldTaps.tapTile(8, 28);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map.getMapInfo().id == 2;
			}
		}, 30000), "the field");
		assertEquals("Field", map.getMapInfo().account);
		assertTrue(WorldTaps.heroReaches(8, 6));

		WorldTaps.tapTile(8, 3);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map.getMapInfo().id == 1;
			}
		}, 30000), "the town");
		assertTrue(WorldTaps.heroReaches(8, 25));
	}
}
