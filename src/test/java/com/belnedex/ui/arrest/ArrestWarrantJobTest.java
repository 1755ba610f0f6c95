package com.belnedex.ui.arrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.WorldTaps;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Arrest warrants at the constable. */
@RunWith(RobolectricTestRunner.class)
public class ArrestWarrantJobTest {

	/**
	 * The constable opens on publishing: warrants left today, the tokens the role holds (one town token). A town
	 * warrant is published (confirmed): one fewer left today, no token left, so its button is off. On taking: a
	 * warrant is taken (told, and its row then shows it under way); a finished one is handed in for its reputation;
	 * the records list the warrants by kind.
	 */
	@Test
	public void warrantsArePublishedTakenHandedInAndRecorded() throws Exception {
		GameActivity world = GameRun.enterWorld("Qin");
		WorldTaps.tapNpc(108);
		GameRun.waitText(R.id.arrest_progress, "Left today: 3/10", 30000);
		assertEquals(world.getString(R.string.arrest_out_describe), GameRun.text(R.id.arrest_describe));
		assertEquals(String.format(world.getString(R.string.arrest_counts), 1), GameRun.text(R.id.arrest_count5));
		assertEquals(String.format(world.getString(R.string.arrest_counts), 0), GameRun.text(R.id.arrest_count6));
		GameRun.click(R.id.arrest_operate5);
		GameRun.waitText("Publish a Town warrant? It pays 1800 exp", 10000);
		GameRun.click(R.id.notice_yeap);
		GameRun.waitText(R.id.arrest_progress, "Left today: 2/10", 30000);
		assertEquals(String.format(world.getString(R.string.arrest_counts), 0), GameRun.text(R.id.arrest_count5));
		assertFalse(GameRun.find(R.id.arrest_operate5).isClickable());

		GameRun.click(R.id.arrest_input);
		GameRun.waitText(R.id.arrest_progress, "Left today: 5/10", 30000);
		GameRun.click(R.id.arrest_operate1);
		GameRun.waitText(world.getString(R.string.arrest_receive_tips), 10000);
		GameRun.click(R.id.notice_yeap);
		GameRun.waitText(R.id.arrest_operate1, world.getString(R.string.reward_ontheway), 30000);
		assertEquals(world.getString(R.string.submit), GameRun.text(R.id.arrest_operate4));
		GameRun.click(R.id.arrest_operate4);
		GameRun.waitText(world.getString(R.string.arrest_submit_tips1), 10000);
		assertNotNull(GameRun.findText("20" + world.getString(R.string.arrest_submit_tips3)));
		GameRun.click(R.id.notice_yeap);

		GameRun.click(R.id.arrest_record);
		GameRun.waitText(R.id.record_village_getin, "4" + world.getString(R.string.strengthen_warnning3), 30000);
	}
}
