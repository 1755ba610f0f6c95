package com.belnedex.ui.moneytree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The money tree shows its copper and tokens; one shake spends a token and shows its copper, ten shakes their list. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTreeJobTest {

	@Test
	public void shakingTheTreeOnceAndTenTimesShowsTheCopperWon() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(30);
		GameRun.waitView(R.id.rock1bt, 5000);
		assertEquals("5000", GameRun.text(R.id.copper));
		assertEquals("3", GameRun.text(R.id.tokenbasic));
		// stopping and running the panel's task hides and shows its menu button
		MoneyTreeDialog.instance.setRunning(false);
		assertNull(GameRun.findTag(30));
		MoneyTreeDialog.instance.setRunning(true);
		assertNotNull(GameRun.findTag(30));
		GameRun.click(R.id.rulesbt);
		assertNotNull(GameRun.findText(GameRun.current.getString(R.string.moneytree_rules_tips)));
		GameRun.back();

		GameRun.click(R.id.rock1bt);
		GameRun.click(R.id.skip);
		GameRun.waitView(R.id.IB_getthingOK, 15000);
		assertNotNull(GameRun.findText("+150"));
		GameRun.click(R.id.IB_getthingOK);
		GameRun.clickTag(30);
		GameRun.waitView(R.id.rock10bt, 5000);
		assertEquals("2", GameRun.text(R.id.tokenbasic));

		GameRun.click(R.id.rock10bt);
		GameRun.waitView(R.id.IB_10getthingOK, 10000);
		assertEquals("1950", GameRun.text(R.id.money10));
		assertNotNull(GameRun.findText("+300"));
		GameRun.click(R.id.IB_10getthingOK);
		assertNull(GameRun.find(R.id.IB_10getthingOK));
	}
}
