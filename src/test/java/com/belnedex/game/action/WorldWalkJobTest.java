package com.belnedex.game.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.belnedex.game.net.AstarTask;
import com.belnedex.game.net.MapGrid;
import com.belnedex.game.net.PathCallback;
import com.belnedex.game.net.Vector2D;
import com.belnedex.test.GameRun;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Moving in the world, on the game's own path finding (the engine stand-in draws nothing; the logic runs). */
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
		assertEquals("Field", map.getMapInfo().name);
		assertTrue(WorldTaps.heroReaches(8, 6));

		WorldTaps.tapTile(8, 3);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map.getMapInfo().id == 1;
			}
		}, 30000), "the town");
		assertTrue(WorldTaps.heroReaches(8, 25));
	}

	/**
	 * On open ground a walk in a clear line keeps only its two ends, and a later search leaves the path found
	 * before as it was.
	 */
	@Test
	public void aClearWalkKeepsItsEndsAndALaterSearchLeavesIt() throws Exception {
		MapGrid.setBlockValue(0);
		int[][] open = new int[8][3];
		for (int[] row : open) {
			Arrays.fill(row, 1);
		}
		final LinkedList[] found = new LinkedList[1];
		PathCallback keep = new PathCallback() {
			public void onPathFound(LinkedList path) {
				found[0] = path;
			}
		};
		new AstarTask(new MapGrid(open), 1, 0, 1, 4, keep).run();
		LinkedList first = found[0];
		assertEquals(Arrays.asList(new Vector2D(1, 0), new Vector2D(1, 4)), first);

		new AstarTask(new MapGrid(open), 2, 7, 1, 1, keep).run();
		assertEquals(Arrays.asList(new Vector2D(2, 7), new Vector2D(1, 1)), found[0]);
		assertEquals(Arrays.asList(new Vector2D(1, 0), new Vector2D(1, 4)), first);
	}
}
