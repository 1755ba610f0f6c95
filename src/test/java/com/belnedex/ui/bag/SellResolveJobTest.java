/*
 * Clears items from the bag as "Dora", first one at a time from their tips and then in batch sell
 * and batch resolve modes. Each removal is checked by tapping the emptied cell and finding no tips
 * for the item.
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

/** A sword sold and another resolved from their tips, then two items sold and a ring resolved in a batch. */
@RunWith(RobolectricTestRunner.class)
public class SellResolveJobTest {

	@Test
	public void itemsSoldOrResolvedOneByOneOrInABatchLeaveTheBag() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(2);
		GameRun.waitView(R.id.baglayout_bag, 5000);

		GameRun.tapCell(R.id.baglayout_bag, 1);
		GameRun.click(R.id.bag_tips_sell);
		// The sale price is read once the sell dialog's sum view appears.
		assertEquals("20", ((TextView) GameRun.waitView(R.id.sellayout_sellmoneysum, 5000)).getText().toString());
		GameRun.click(R.id.sellayout_orderok);
		GameRun.idle(1000);
		GameRun.tapCell(R.id.baglayout_bag, 1);
		assertNull(GameRun.findText("Wooden sword"));

		GameRun.tapCell(R.id.baglayout_bag, 2);
		GameRun.click(R.id.bag_tips_resolve);
		assertNotNull(GameRun.findText("Iron sword"));
		GameRun.click(R.id.B_OK);
		GameRun.idle(1000);
		GameRun.tapCell(R.id.baglayout_bag, 2);
		assertNull(GameRun.findText("Iron sword"));

		GameRun.click(R.id.attr_sell);
		GameRun.click(R.id.batch_which);
		// A batch sell with nothing chosen only shows a toast and opens no confirm dialog.
		assertEquals("Choose items to sell", GameRun.lastToast());
		assertNull(GameRun.find(R.id.IB_noticeok));
		// In batch mode a tap chooses the cell instead of opening its tips.
		GameRun.tapCell(R.id.baglayout_bag, 3);
		GameRun.tapCell(R.id.baglayout_bag, 5);
		GameRun.click(R.id.batch_which);
		GameRun.click(R.id.IB_noticeok);
		// The confirmed batch shows a result listing the items sold.
		GameRun.waitText("2 items sold for", 5000);
		assertNotNull(GameRun.findText("x25"));
		GameRun.click(R.id.IB_getthingOK);
		GameRun.tapCell(R.id.baglayout_bag, 3);
		assertNull(GameRun.findText("Gift box"));

		// In resolve mode, batch_which acts on the chosen ring at once with no confirm dialog, and
		// the result lists what it gave.
		GameRun.click(R.id.attr_resolve);
		GameRun.click(R.id.attr_next);
		GameRun.tapCell(R.id.baglayout_bag, 0);
		GameRun.click(R.id.batch_which);
		GameRun.waitText("Strengthen stone", 5000);
		GameRun.click(R.id.IB_getthingOK);
		GameRun.tapCell(R.id.baglayout_bag, 0);
		assertNull(GameRun.findText("Copper ring"));
	}
}
