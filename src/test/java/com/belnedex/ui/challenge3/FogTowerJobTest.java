package com.belnedex.ui.challenge3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fog tower challenge. */
@RunWith(RobolectricTestRunner.class)
public class FogTowerJobTest {

	/**
	 * The fog tower opens on its start page (points, challenges done today, level). Start shows the three
	 * monsters; a life boost is bought with points, an attack boost costing more points than the role has is
	 * refused; the first monster is fought and beaten, and the tower then shows its new fog value.
	 * The ranking lists the best climbers; a reward box reached is taken.
	 */
	@Test
	public void theFogTowerIsClimbedBoostedRankedAndRewarded() throws Exception {
		GameActivity world = GameRun.enterWorld("Wen");
		GameRun.clickTag(18);
		GameRun.waitText(R.id.challengfog_startorchalleng_text2, "30", 30000);
		assertEquals("0", GameRun.text(R.id.challengfog_startorchalleng_text5));
		assertEquals("3", GameRun.text(R.id.challengfog_startlayout_texttwo));

		GameRun.click(R.id.challengfog_startlayout_button);
		GameRun.waitView(R.id.challengfog_challengbutton, 5000);
		GameRun.click(R.id.challengfog_life);
		GameRun.waitText("Life +10% for 10 gold?", 5000);
		GameRun.click(R.id.fixequiplayout_orderok);
		GameRun.waitText(R.id.challengfog_lifetext, "+10%", 30000);
		GameRun.click(R.id.challengfog_attack);
		GameRun.click(R.id.fixequiplayout_orderok);
		assertEquals(world.getString(R.string.ts_score_not_enough), GameRun.lastToast());
		GameRun.click(R.id.fixequiplayout_ordercancel);

		GameRun.click(R.id.challengfog_challengbutton);
		GameRun.waitText(world.getString(R.string.ts_copper), 30000);
		GameRun.click(R.id.IB_getthingOK);
		GameRun.waitText(R.id.challenge_showstory, "14", 30000);

		GameRun.click(R.id.challengfog_rank_Radio);
		GameRun.waitText("Ann", 10000);
		assertNotNull(GameRun.findText("Bai"));

		GameRun.server.use("2806.claimable");
		GameRun.click(R.id.challengfog_reward_Radio);
		waitLabel(0, world.getString(R.string.ts_award));
		row(0).findViewById(R.id.challenge_rewardbutton).performClick();
		waitLabel(0, world.getString(R.string.arrest_got));
		assertEquals(world.getString(R.string.junior_part_getsuccess), GameRun.lastToast());
	}

	private static View row(int index) {
		return ((ViewGroup) GameRun.find(R.id.challengfog_rewardlist)).getChildAt(index);
	}

	private static void waitLabel(final int index, final String text) throws Exception {
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View list = GameRun.find(R.id.challengfog_rewardlist);
				return list != null && ((ViewGroup) list).getChildCount() > index
						&& text.equals(((TextView) row(index).findViewById(R.id.challenge_rewardbutton)).getText().toString());
			}
		}, 10000), "\"" + text + "\"");
	}
}
