package com.belnedex.ui.smiriti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sword's upgrade is moved onto another sword: the stone it needs shows, OK sends the transfer. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobTest {

	@Test
	public void anUpgradeMovesFromOneSwordToAnotherForAStone() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(46);
		GameRun.waitView(R.id.smiriti_start, 5000);
		GameRun.click(R.id.smiriti_start);
		assertEquals(GameRun.current.getString(R.string.miriti_null1), GameRun.lastToast());

		GameRun.click(R.id.smiriti__bag);
		GameRun.tapCell(R.id.smiriti_selllayout_bag, 1);
		GameRun.waitText("Strengthen stone", 5000);
		assertNotNull(GameRun.findText("/1"));
		// the game takes as target only a sword of the same kind and no higher star whose level is above the
		// first's use level (1): the iron sword is refused, the +2 wooden sword is taken
		GameRun.tapCell(R.id.smiriti_selllayout_bag, 12);
		GameRun.waitText("Level 2", 5000);
		GameRun.click(R.id.smiriti_start);
		GameRun.click(R.id.smiriti_noticeok);
		GameRun.idle(1500);
		assertEquals(GameRun.current.getString(R.string.ts_smiritio_success), GameRun.lastToast());
		assertNull(GameRun.findText("Strengthen stone"));
	}
}
