package com.belnedex.ui.activity.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.action.MapController;
import com.belnedex.game.action.WorldTaps;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.scene.StageScene;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily (world) boss. */
@RunWith(RobolectricTestRunner.class)
public class DailyBossJobTest {

	/**
	 * The activity list's wolf king row opens the boss panel (level, reward); Start takes the role to the boss's
	 * map, where the hero walks up to the boss and fights it: the boss wins, its rewards show, then the rank panel
	 * (damage ranking, power-up share, "not ranked") and the hero lies fallen. The revive box asks for gold the
	 * role lacks (recharge guide) or gift cash (revived). With no damage dealt yet, power-up and the ghost are
	 * refused; once the role has dealt damage (rank 1), a power-up raises the share shown and the ghost strikes.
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
				return MapController.getInstance().getMapInfo().id == 4 && GameRun.find(R.id.apply_okbutton) == null;
			}
		}, 30000), "the boss's map");

		GameRun.waitText(world.getString(R.string.ts_copper), 30000);
		assertEquals("100", ((TextView) GameRun.find(R.id.TV_money)).getText().toString());
		assertEquals("3", ((TextView) GameRun.find(R.id.dailiyboss_reward2_value)).getText().toString());
		GameRun.click(R.id.IB_getthingOK);
		GameRun.waitText(R.id.powerupvalue, "0%", 10000);
		GameRun.waitText(R.id.toprankvalue, world.getString(R.string.buzaipaiminglei), 10000);
		assertTrue(MapController.getInstance().getHero().isRebornActive());
		assertNotNull(GameRun.findText("Lin"));
		GameRun.click(R.id.powerup0iconbg);
		assertEquals(world.getString(R.string.boss_cantpower), GameRun.lastToast());
		GameRun.click(R.id.ghosticonbg);
		assertEquals(world.getString(R.string.boss_cantghost), GameRun.lastToast());
		GameRun.click(R.id.close);

		tapReviveBox();
		GameRun.clickText(world.getString(R.string.boss_reborn_vipgold));
		GameRun.waitText(world.getString(R.string.ts_go_recharge), 10000);
		GameRun.back();
		tapReviveBox();
		GameRun.clickText(world.getString(R.string.boss_reborn_giftgold));
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !MapController.getInstance().getHero().isRebornActive();
			}
		}, 10000), "revived");

		GameRun.server.use("4303.dealt");
		GameRun.click(R.id.dailyboss_rank);
		GameRun.waitText(R.id.powerupvalue, "10%", 10000);
		GameRun.waitText(R.id.toprankvalue, "1", 10000);
		assertNotNull(GameRun.findText("Hu"));
		GameRun.click(R.id.powerup0iconbg);
		GameRun.waitText(R.id.powerupvalue, "25%", 10000);
		GameRun.click(R.id.ghosticonbg);
		GameRun.waitText(R.id.damage, String.format(world.getString(R.string.boss_damage), "0.24" + world.getString(R.string.wan), "12%"), 10000);
	}

	/** Taps the box the map draws beside the fallen hero's revive countdown, once drawn; waits for its question. */
	private static void tapReviveBox() throws Exception {
		Field box = StageScene.class.getDeclaredField("rebornBounds");
		box.setAccessible(true);
		final Rect r = (Rect) box.get(MapController.getInstance().getHero());
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !r.isEmpty();
			}
		}, 10000), "the revive countdown drawn");
		WorldTaps.tapMap(r.centerX(), r.centerY());
		GameRun.waitText(GameActivity.instance.getString(R.string.boss_rebornmsg), 10000);
	}
}
