package com.belnedex.ui.activity.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.action.MapController;
import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** I9: the daily (world) boss. */
@RunWith(RobolectricTestRunner.class)
public class DailyBossJobTest {

	/**
	 * The activity list's wolf king row opens the boss panel (level, reward); Start takes the role to the boss's
	 * map. Its rank panel lists the damage ranking and the power-up share; with no damage dealt yet, power-up
	 * and the ghost are refused; once the role has dealt damage, a power-up raises the share shown and the
	 * ghost strikes (the damage shown grows).
	 */
	@Test
	public void theDailyBossIsReachedRankedPoweredAndStruck() throws Exception {
		GameActivity world = GameRun.enterWorld("Hu");
		GameRun.clickTag(23);
		GameRun.waitText("Wolf king", 10000);
		((ViewGroup) GameRun.find(R.id.activity_listview)).getChildAt(2).findViewById(R.id.activity_acceptorapply).performClick();
		GameRun.waitText("Crusade: Wolf king", 10000);
		assertNotNull(GameRun.findText(String.format(world.getString(R.string.boss_level), 5)));
		GameRun.click(R.id.apply_okbutton);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return MapController.getInstance().getCurrentMapId() == 1 && GameRun.find(R.id.apply_okbutton) == null;
			}
		}, 30000), "the boss's map");

		GameRun.click(R.id.dailyboss_rank);
		waitText(R.id.powerupvalue, "0%");
		assertNotNull(GameRun.findText("Lin"));
		GameRun.click(R.id.powerup0iconbg);
		assertEquals(world.getString(R.string.boss_cantpower), GameRun.lastToast());
		GameRun.click(R.id.ghosticonbg);
		assertEquals(world.getString(R.string.boss_cantghost), GameRun.lastToast());
		GameRun.click(R.id.close);

		GameRun.server.use("4303.dealt");
		GameRun.click(R.id.dailyboss_rank);
		waitText(R.id.powerupvalue, "10%");
		assertNotNull(GameRun.findText("Hu"));
		GameRun.click(R.id.powerup0iconbg);
		waitText(R.id.powerupvalue, "25%");
		GameRun.click(R.id.ghosticonbg);
		waitText(R.id.damage, String.format(world.getString(R.string.boss_damage), "0.24" + world.getString(R.string.wan), "12%"));
	}

	private static void waitText(final int id, final String text) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.find(id) != null && text.equals(((TextView) GameRun.find(id)).getText().toString());
			}
		}, 10000), "\"" + text + "\"");
	}
}
