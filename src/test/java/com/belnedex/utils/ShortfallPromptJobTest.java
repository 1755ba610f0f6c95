/*
 * Opens the bag of the role Dora, moves to a page whose cells are locked and taps one. It checks
 * that the prompt names the VIP level needed, then follows its button through the VIP panel to the
 * recharge amount list.
 */
package com.belnedex.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A locked bag cell says which VIP level opens more cells; its button leads to the recharge page. */
@RunWith(RobolectricTestRunner.class)
public class ShortfallPromptJobTest {

	@Test
	public void aLockedCellPromptsForVipAndLeadsToRecharge() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(2);
		GameRun.waitView(R.id.baglayout_bag, 5000);
		// Two next-page taps reach the page whose first cell is locked for this role.
		GameRun.click(R.id.attr_next);
		GameRun.click(R.id.attr_next);
		GameRun.tapCell(R.id.baglayout_bag, 0);
		GameRun.waitText("This cell is locked.", 5000);
		assertNotNull(GameRun.findText("Reach VIP2"));
		assertNotNull(GameRun.findText("Become VIP2"));

		// The prompt's button closes the prompt and opens the VIP panel, which shows 0 recharged
		// and 10 more needed.
		GameRun.click(R.id.consumer_skipfight);
		assertNull(GameRun.find(R.id.consumer_skipfight));
		GameRun.waitView(R.id.vip_turnto_recharge, 5000);
		assertNotNull(GameRun.findText("Recharged 0, 10 more for the next VIP level"));
		GameRun.click(R.id.vip_turnto_recharge);
		assertNotNull(GameRun.waitView(R.id.recharge_value_list, 5000));
	}
}
