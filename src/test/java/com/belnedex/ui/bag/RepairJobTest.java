/*
 * Reaches the repair dialog two ways as "Dora": through the bag's repair button, and through a tap
 * on the worn-out robe in slot equit4. It confirms the repair, then taps the slot again to see
 * plain tips.
 */
package com.belnedex.ui.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repair button and a worn robe worn out both offer the repair at its cost; OK repairs the robe. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobTest {

	@Test
	public void aWornOutRobeIsRepairedAtTheCostShown() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(2);
		GameRun.waitView(R.id.baglayout_bag, 5000);

		GameRun.click(R.id.attr_repair);
		// The cost is read only after the dialog's money view appears.
		assertEquals("20", ((TextView) GameRun.waitView(R.id.fixlayout_money, 5000)).getText().toString());
		assertNotNull(GameRun.findText(GameRun.current.getString(R.string.fixequipshow)));
		GameRun.click(R.id.fixequiplayout_ordercancel);
		// Cancelling removes the dialog from the view tree.
		assertNull(GameRun.find(R.id.fixlayout_money));

		GameRun.click(R.id.attr_equips);
		GameRun.click(R.id.equit4);
		// A tap on the worn-out slot opens the repair dialog instead of the item's tips.
		GameRun.waitView(R.id.fixequiplayout_orderok, 5000);
		GameRun.click(R.id.fixequiplayout_orderok);
		GameRun.idle(1000);
		assertEquals(GameRun.current.getString(R.string.abstractitem_bag_repairsuccess), GameRun.lastToast());

		// After the repair, the same tap shows the robe's description with no repair dialog.
		GameRun.click(R.id.equit4);
		GameRun.waitText("A plain travelling robe.", 5000);
		assertNull(GameRun.find(R.id.fixequiplayout_orderok));
	}
}
