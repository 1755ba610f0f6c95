package com.belnedex.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.belnedex.game.action.MapController;
import com.belnedex.game.action.WorldTaps;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A teaching mission (the bag's, TeachConst 2) leads the player from tip to tip. */
@RunWith(RobolectricTestRunner.class)
public class TeachMissionJobTest {

	/**
	 * Started by the bag's opening, the mission's tip points at the bag button; the step done, the bag opens and the
	 * next tips point at a gift bag in it and at its use, then at the red fruit in the bag and on through the pet it
	 * hatches to the formation's save; at the end a popup grants the mission's gold (teachreward 2). While the mission runs, a tap on the map
	 * does not move the hero; once it is over, the map takes taps again.
	 */
	@Test
	public void theBagsTeachingLeadsFromTipToTip() throws Exception {
		GameRun.server().use("1203.teach");
		GameRun.server().use("1510.teach");
		GameRun.enterWorld("Kai");
		GameRun.waitView(R.id.moduleicon, 10000);
		GameRun.click(R.id.moduleicon);
		assertTrue(WorldTaps.sees("Tap here"));
		assertEquals(2, TeachConst.curTeach);
		Point start = MapController.getInstance().getHeroTile();
		WorldTaps.tapTile(start.x + 2, start.y - 2);
		GameRun.idle(1000);
		assertEquals(start, MapController.getInstance().getHeroTile());

		assertTrue(WorldTaps.sees("Open the gift bag"));
		GameRun.waitView(R.id.baglayout_bag, 5000);
		assertTrue(WorldTaps.sees("Tap the gift bag"));
		assertTrue(WorldTaps.sees("Take the red fruit"));
		long gold = StatusProvider.getInstance().status.gold;
		GameRun.click(R.id.IB_getthingOK);
		assertTrue(WorldTaps.sees("Tap the red fruit"));
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return TeachConst.curTeach == -1;
			}
		}, 30000), "the teaching to end");
		assertFalse(ShadowToast.showedToast(GameRun.current.getString(R.string.abstractitem_bag_sort)));
		GameRun.waitText("Reward: 100", 5000);
		assertEquals(gold + 100, StatusProvider.getInstance().status.gold);
		assertTrue(GameRun.server().asked.contains("4002"));
		GameRun.click(R.id.IB_getthingOK);
		WorldTaps.tapTile(start.x + 2, start.y - 2);
		assertTrue(WorldTaps.heroReaches(start.x + 2, start.y - 2));
	}
}
