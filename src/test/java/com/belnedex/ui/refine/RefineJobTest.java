/*
 * Drives one refine session for the role Dora through GameRun. It starts with nothing chosen,
 * refines the worn robe once, then ticks the lock box with no lock in the bag and follows the
 * shortfall prompt into the shop. Each step waits for the text its previous tap should bring
 * before going on.
 */
package com.belnedex.ui.refine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The worn robe is refined; refined with the lock but no lock in the bag, the game offers to buy one. */
@RunWith(RobolectricTestRunner.class)
public class RefineJobTest {

	@Test
	public void theRobeIsRefinedAndALockMissingLeadsToTheShop() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(48);
		GameRun.waitView(R.id.refine_start, 5000);
		GameRun.click(R.id.refine_start);
		// Start with no equipment chosen only warns, with the same warning string the enhance
		// panel uses.
		assertEquals(GameRun.current.getString(R.string.strengthen_warnning), GameRun.lastToast());

		GameRun.click(R.id.strengthen_jacket);
		GameRun.waitText("Success rate80%", 5000);
		assertEquals("100", GameRun.text(R.id.refine_input_need));
		assertNotNull(GameRun.findText("Locking needs Refine lock x1"));
		GameRun.click(R.id.refine_start);
		// The total refine level reading 1 is the sign that the single refine went through.
		GameRun.waitText(GameRun.current.getString(R.string.ts_total_refine_lv) + "1", 5000);

		GameRun.click(R.id.refine_input_check);
		assertEquals(GameRun.current.getString(R.string.refine_lock_fail), GameRun.text(R.id.refine_fail_tip));
		GameRun.click(R.id.refine_start);
		GameRun.waitText(GameRun.current.getString(R.string.ts_lock_not_enough), 5000);
		assertTrue(GameRun.lastToast().startsWith("Not enough refine locks."));
		// Buy on the shortfall prompt must land on the shop's Groceries tab, already checked.
		GameRun.clickText(GameRun.current.getString(R.string.ts_buy));
		GameRun.waitText("Groceries", 5000);
		assertTrue(((android.widget.RadioButton) GameRun.findText("Groceries")).isChecked());
	}
}
