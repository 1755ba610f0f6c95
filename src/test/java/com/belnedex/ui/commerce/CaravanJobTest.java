package com.belnedex.ui.commerce;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.WorldTaps;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** A caravan, at the town's caravan master (NPC 106, function icc). */
@RunWith(RobolectricTestRunner.class)
public class CaravanJobTest {

	/**
	 * A run that ended while the role was away shows, at the event check, the tip that no caravan runs.
	 * Walking to the caravan master opens the caravan list the server gives (Lin's caravan, runs left); joined,
	 * the caravan lists its members with a quit button for the role and no start for a member; quit, the list
	 * is back; a caravan created makes the role its leader, who may disband and start it; started, the run
	 * shows the role's caravan counting down and the empty seats, in place of the members, Start and Disband.
	 */
	@Test
	public void aCaravanJoinedQuitCreatedAndStartedRunsOnTheScreen() throws Exception {
		GameActivity world = GameRun.enterWorld("Cy");
		// a run that ended while the role was away: no caravan runs, so the event check gives its tip
		GameRun.server.use("2601.ended");
		WorldTaps.tapNpc(106);
		GameRun.waitView(R.id.commerce_random_myselfclick, 20000);
		GameRun.click(R.id.commerce_random_myselfclick);
		GameRun.waitToast(world.getString(R.string.commerce_tips4));
		GameRun.server.use("2601.open");
		GameRun.press(GameRun.findText(world.getString(R.string.ok)));
		WorldTaps.tapNpc(106);
		GameRun.waitView(R.id.commerce_create_caravan, 20000);
		assertNotNull(GameRun.findText(world.getString(R.string.commerce_count) + "3"));
		assertNotNull(GameRun.findText("Lin" + world.getString(R.string.ts_businessteam)));

		GameRun.press(GameRun.find(R.id.commerce_item_status));
		GameRun.waitText(world.getString(R.string.commerce_quit), 5000);
		assertNotNull(GameRun.findText("Cy"));
		assertNotNull(GameRun.findText(world.getString(R.string.commerce_notset_autostart)));
		assertNull(GameRun.find(R.id.commerce_start));
		GameRun.press(GameRun.findText(world.getString(R.string.commerce_quit)));
		GameRun.waitView(R.id.commerce_create_caravan, 5000);

		GameRun.click(R.id.commerce_create_caravan);
		GameRun.waitText(world.getString(R.string.commerce_dimiss), 5000);
		assertNull(GameRun.find(R.id.commerce_create_caravan));
		// the running view's caravans move without end: the choreographer's frames wait for the clock
		ShadowChoreographer.setPaused(true);
		GameRun.click(R.id.commerce_start);
		GameRun.waitText(world.getString(R.string.commerce_warnning4), 5000);
		GameRun.waitText("13:55", 10000);
		assertNotNull(GameRun.findText("15:00"));
		// the run stands in place of the members: a finger where Start and Disband were touches the run, which goes on
		GameRun.server.asked.remove("2608");
		for (View v : new View[] {GameRun.find(R.id.commerce_start), GameRun.findText(world.getString(R.string.commerce_dimiss))}) {
			int[] xy = new int[2];
			v.getLocationInWindow(xy);
			GameRun.tap(v.getRootView(), xy[0] + 2, xy[1] + 2);
		}
		GameRun.waitText("13:50", 10000);
		assertFalse(GameRun.server.asked.contains("2608") || GameRun.server.asked.contains("2609"));
	}
}
