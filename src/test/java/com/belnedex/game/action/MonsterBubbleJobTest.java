package com.belnedex.game.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnedex.test.GameRun;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meeting a monster on the map and its reward bubble (type 3 monsters of the field: BattleStartReq 5400). */
@RunWith(RobolectricTestRunner.class)
public class MonsterBubbleJobTest {

	/**
	 * In the field, walking into a bounty wolf asks the server (5400): the bubble shows the exp and the item won, and
	 * the beaten wolf leaves the map. The other one was taken already (status -6807): its bubble says so.
	 */
	@Test
	public void aMonsterMetOnTheMapShowsItsRewardBubble() throws Exception {
		GameRun.enterWorld("Kai");
		final MapController map = MapController.getInstance();
		WorldTaps.tapTile(8, 28);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return map.getMapInfo().id == 2 && map.bountyUnits.size() == 2;
			}
		}, 30000), "the field and its monsters");

		WorldTaps.tapTile(4, 9);
		assertTrue(WorldTaps.sees("Exp gained30", "Healing potion X 2"));
		assertEquals(1, map.bountyUnits.size());

		WorldTaps.tapTile(12, 9);
		assertTrue(WorldTaps.sees("Already taken"));
		assertEquals(1, map.bountyUnits.size());
	}
}
