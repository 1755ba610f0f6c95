/*
 * Opens the bag as "Dora" and taps cells by index on the first page, then on the next. Each tap is
 * checked by the tips text it brings up, and the tips are closed before the next tap.
 */
package com.belnedex.ui.bag;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bag opens from the main menu, pages through its cells and shows the tips of the item tapped. */
@RunWith(RobolectricTestRunner.class)
public class BagOpenJobTest {

	@Test
	public void theBagShowsTheTipsOfTheItemTappedOnEachPage() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(2);
		GameRun.waitView(R.id.baglayout_bag, 5000);

		// Cell 0 holds a consumable, closed by consumable_tips_close. Cell 1's sword has tips
		// closed by trader_tips_close instead.
		GameRun.tapCell(R.id.baglayout_bag, 0);
		GameRun.waitText("Restores 200 life.", 5000);
		assertNotNull(GameRun.findText("Healing potion"));
		GameRun.click(R.id.consumable_tips_close);

		GameRun.tapCell(R.id.baglayout_bag, 1);
		GameRun.waitText("A practice sword of hard oak.", 5000);
		assertNotNull(GameRun.findText("Wooden sword"));
		assertNotNull(GameRun.findText("Attack 5 - 8"));
		GameRun.click(R.id.trader_tips_close);
		assertNull(GameRun.findText("Wooden sword"));

		// After the page turn, cell index 0 holds a different item than on the first page.
		GameRun.click(R.id.attr_next);
		GameRun.tapCell(R.id.baglayout_bag, 0);
		GameRun.waitText("A ring that steadies the mind.", 5000);
		assertNotNull(GameRun.findText("Copper ring"));
	}
}
