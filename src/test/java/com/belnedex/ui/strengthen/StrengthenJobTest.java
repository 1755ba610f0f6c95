/*
 * Enhances the worn robe of the role Dora from the enchant menu. It first checks the warnings for
 * no choice and for an empty weapon slot, then enhances once and breaks the limit once. The gold
 * shown after each step confirms the charge.
 */
package com.belnedex.ui.strengthen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The worn robe is enhanced from the enchant menu; at its limit level the break asks for the stones first. */
@RunWith(RobolectricTestRunner.class)
public class StrengthenJobTest {

	@Test
	public void theRobeIsEnhancedAndBreaksItsLimitWithStones() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(6);
		GameRun.waitView(R.id.strengthen_start, 5000);
		GameRun.click(R.id.strengthen_start);
		// Start with nothing chosen only warns, and the weapon slot refuses because no weapon is
		// worn.
		assertEquals(GameRun.current.getString(R.string.strengthen_warnning), GameRun.lastToast());
		GameRun.click(R.id.strengthen_weapon);
		assertEquals(GameRun.current.getString(R.string.strengthen_no_equipt), GameRun.lastToast());

		GameRun.click(R.id.strengthen_jacket);
		// The preview 30 → 33 shows the robe was picked, at a cost of 100 from 1000 gold.
		GameRun.waitText("30 → 33", 5000);
		assertEquals("100", GameRun.text(R.id.strengthen_need));
		assertEquals("+1", GameRun.text(R.id.strengthen_limitelv));
		assertEquals("1000", GameRun.text(R.id.strengthen_mygold));
		GameRun.click(R.id.strengthen_start);
		GameRun.idle(1500);
		// One enhance takes the 100 cost: 1000 − 100 = 900.
		assertEquals("900", GameRun.text(R.id.strengthen_mygold));

		// The robe is now at its limit, so the next start asks to break it with two stones; after
		// OK another 100 is charged: 900 − 100 = 800.
		GameRun.click(R.id.strengthen_start);
		assertNotNull(GameRun.waitText("Breaking the limit uses 2 x Strengthen stone. Go on?", 5000));
		GameRun.click(R.id.B_OK);
		GameRun.idle(1500);
		assertEquals("800", GameRun.text(R.id.strengthen_mygold));
	}
}
