package com.belnedex.ui.activity;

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

/** The sect competition at its herald: sign up, then the gates, their fight reports and the report list. */
@RunWith(RobolectricTestRunner.class)
public class SectCompetitionJobTest {

	/**
	 * The herald's page opens in the sign-up round with the sides' rage bonus; signing up shows the sign-up
	 * reward and locks the button. In the fighting round the page shows the scores, the gate to attack and the
	 * gates; a gate shows its fight reports by page (Prev on the first page is refused), a gate without
	 * reports says so, and the report list shows the role's fights.
	 */
	@Test
	public void aRoleSignsUpAndFollowsTheSectCompetition() throws Exception {
		GameActivity world = GameRun.enterWorld("Fay");
		WorldTaps.tapNpc(110);
		TextView ok = (TextView) GameRun.waitView(R.id.apply_okbutton, 30000);
		FactionWarJobTest.waitFor(ok, world.getString(R.string.activity_apply_match));
		assertEquals(world.getString(R.string.gangfightm_nuqi) + 5 + world.getString(R.string.reward_point) + "!",
				((TextView) GameRun.find(R.id.apply_gang_add_left)).getText().toString());
		assertNull(GameRun.find(R.id.apply_battlesation_dudoor));

		GameRun.click(R.id.apply_okbutton);
		GameRun.waitText("Gift box", 10000);
		assertEquals(world.getString(R.string.gangfightm_signup_success), ok.getText().toString());
		GameRun.click(R.id.singlebutton_OK);
		assertNull(GameRun.findText("Gift box"));

		GameRun.click(R.id.apply_battlesation_button);
		GameRun.waitView(R.id.apply_battlesation_dudoor, 10000);
		assertNull(GameRun.find(R.id.apply_okbutton));
		assertEquals("40", ((TextView) GameRun.find(R.id.apply_battlesation_winscore)).getText().toString());
		GameRun.waitText(world.getString(R.string.gangfightm_du), 1000);

		GameRun.click(R.id.apply_battlesation_dudoor);
		GameRun.waitText(world.getString(R.string.gangfightm_du) + "：" + world.getString(R.string.gangfightm_huibi), 10000);
		GameRun.waitText("Fay" + world.getString(R.string.gangfight_beat), 5000);
		GameRun.click(R.id.beforepage);
		assertEquals(world.getString(R.string.gangfightm_firstpage), GameRun.lastToast());
		GameRun.click(R.id.updata);
		GameRun.waitText(world.getString(R.string.challengfog_layout3_one1) + 2, 5000);
		GameRun.click(R.id.updata);
		assertEquals(world.getString(R.string.gangfightm_lastpage), GameRun.lastToast());
		assertEquals(world.getString(R.string.challengfog_layout3_one1) + 2 + world.getString(R.string.page), GameRun.text(R.id.notice));
		GameRun.click(R.id.attr_close);
		assertNull(GameRun.find(R.id.updata));

		GameRun.click(R.id.apply_battlesation_xiudoor);
		GameRun.waitText(world.getString(R.string.gangfightm_xiu) + world.getString(R.string.war), 10000);
		GameRun.click(R.id.singlebutton_OK);

		GameRun.click(R.id.apply_battlesation_reportbutton);
		GameRun.waitText("Lin", 10000);
		assertNull(GameRun.find(R.id.apply_battlesation_dudoor));
		GameRun.click(R.id.activity_layout_closeimagebutton);
		assertNull(GameRun.find(R.id.apply_battlesation_reportbutton));
	}
}
