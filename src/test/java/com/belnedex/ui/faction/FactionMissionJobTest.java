package com.belnedex.ui.faction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.WorldTaps;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.belnedex.ui.faction2.FactionWarJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The faction mission, taken and handed in at the faction envoy in the town. */
@RunWith(RobolectricTestRunner.class)
public class FactionMissionJobTest {

	/**
	 * The role walks to the envoy (tapped on the map), whose dialog shows the mission, its rewards and the
	 * item it needs; taking it tells that it can be handed in at once and opens the dialog again to hand in;
	 * handing in shows the reward, and the dialog then offers the next mission, which is handed in too, with a
	 * settlement that carries rewards but no mission progress. Close puts the dialog away; opened again when the
	 * detail names no mission, it shows that detail's rewards.
	 */
	@Test
	public void aRoleTakesAndHandsInTheFactionMission() throws Exception {
		GameActivity world = GameRun.enterWorld("Fay");
		WorldTaps.tapNpc(109);
		TextView operate = (TextView) GameRun.waitView(R.id.fmission_operate, 30000);
		GameRun.waitText("Envoy", 10000);
		FactionWarJobTest.waitFor(operate, world.getString(R.string.arrest_input));
		assertEquals("20", ((TextView) GameRun.find(R.id.fmission_contribute)).getText().toString());
		assertEquals("120", ((TextView) GameRun.find(R.id.fmission_roleexp)).getText().toString());
		GameRun.waitText("Healing potion", 1000);

		GameRun.click(R.id.fmission_operate);
		GameRun.waitText(world.getString(R.string.faction_mission_warnning), 10000);
		assertNull(GameRun.find(R.id.fmission_operate));
		GameRun.clickText(world.getString(R.string.faction_mission_submit));
		FactionWarJobTest.waitFor((TextView) GameRun.waitView(R.id.fmission_operate, 10000), world.getString(R.string.cycletask_submit));

		GameRun.click(R.id.fmission_operate);
		GameRun.waitText(world.getString(R.string.faction_mission_warnning1), 10000);
		GameRun.waitText("Gift box", 1000);
		GameRun.click(R.id.singlebutton_OK);
		FactionWarJobTest.waitFor(operate, world.getString(R.string.arrest_input));

		// The next one is handed in with a settlement that carries rewards but no mission progress.
		GameRun.server.use("2962.settled");
		GameRun.click(R.id.fmission_operate);
		GameRun.waitText(world.getString(R.string.faction_mission_warnning), 10000);
		GameRun.clickText(world.getString(R.string.faction_mission_submit));
		FactionWarJobTest.waitFor((TextView) GameRun.waitView(R.id.fmission_operate, 10000), world.getString(R.string.cycletask_submit));
		GameRun.click(R.id.fmission_operate);
		GameRun.waitText(world.getString(R.string.faction_mission_warnning1), 10000);
		GameRun.click(R.id.singlebutton_OK);
		FactionWarJobTest.waitFor(operate, world.getString(R.string.arrest_input));
		GameRun.click(R.id.fmission_close);
		assertNull(GameRun.find(R.id.fmission_operate));

		GameRun.server.use("2960.rewards");
		WorldTaps.tapNpc(109);
		FactionWarJobTest.waitFor((TextView) GameRun.waitView(R.id.fmission_contribute, 30000), "30");
	}
}
