package com.belnedex.ui.faction2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belnedex.game.action.MapController;
import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.belnedex.ui.base.AlertView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The fight on the faction-war map: the score, the war map with its stones and messages, defend, leave. */
@RunWith(RobolectricTestRunner.class)
public class FactionWarMapJobTest {

	/**
	 * "To battle" takes the signed-up role onto the war map: the war begins, the quest tracing gives way to
	 * the floating score of the two factions. A tap on the score opens the war map with the war's messages; a
	 * stone tapped there walks the role to it, and the stone the role's side holds asks to defend it, which
	 * the server takes. A free stone asks to attack it; Cancel leaves it. Exit on the war map ends the war and takes the floating score away.
	 */
	@Test
	public void aRoleFightsOnTheFactionWarMapAndLeaves() throws Exception {
		final GameActivity world = GameRun.enterWorld("Fay");
		FactionWarJobTest.openWarPanel();
		FactionWarJobTest.waitFor((TextView) GameRun.find(R.id.faction_go_battle), world.getString(R.string.ts_atonce_signup));
		GameRun.click(R.id.faction_go_battle);
		GameRun.click(R.id.factionwar_close);
		FactionWarJobTest.openWarPanel();
		FactionWarJobTest.waitFor((TextView) GameRun.find(R.id.faction_go_battle), world.getString(R.string.faction_go_battle));
		GameRun.click(R.id.faction_go_battle);

		final AlertView score = world.alertManager.alertView;
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return world.alertManager.isAlertShowing() && score.getText().toString().startsWith("Jade Lotus 2 : 1 Iron Wolves");
			}
		}, 20000), "the war's score");
		assertTrue(ShadowToast.showedToast(world.getString(R.string.faction_start)));
		assertNull(GameRun.find(R.id.mission_tracing));

		GameRun.tap(score, 5, 5);
		View map = GameRun.waitView(R.id.smv_map, 5000);
		GameRun.waitText("Lin holds the North stone", 5000);
		GameRun.tap(map, 128, 248);
		assertEquals(world.getString(R.string.ts_find_role), GameRun.lastToast());
		assertNull(GameRun.find(R.id.smv_map));
		GameRun.waitText(world.getString(R.string.faction_war_defend_tip), 20000);
		GameRun.clickText(world.getString(R.string.ok));
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return world.getString(R.string.ts_defend_success).equals(GameRun.lastToast());
			}
		}, 10000), "the defence to be taken");

		GameRun.tap(score, 5, 5);
		GameRun.tap(GameRun.waitView(R.id.smv_map, 5000), 290, 134);
		GameRun.waitText(world.getString(R.string.faction_war_fight_tip), 20000);
		GameRun.clickText(world.getString(R.string.cancel));
		assertNull(GameRun.findText(world.getString(R.string.faction_war_fight_tip)));
		assertFalse(GameRun.server.asked.contains("2947"));

		GameRun.tap(score, 5, 5);
		GameRun.click(R.id.bt_exit);
		GameRun.waitView(R.id.mission_tracing, 10000);
		assertFalse(MapController.getInstance().isFactionWarring());
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !world.alertManager.isAlertShowing();
			}
		}, 5000), "the war's score to go");
		assertNotNull(GameRun.find(R.id.chatpapaw));
	}
}
