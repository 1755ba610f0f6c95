package com.belnedex.ui.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The auction lists the goods on sale; a search by name finds the iron sword, which is bought for its gold; the name is kept
 * across a visit to another tab; a good bought from the other buy list leaves its row only when the main thread takes the reply. */
@RunWith(RobolectricTestRunner.class)
public class AuctionBuyJobTest {

	@Test
	public void aSwordFoundByNameIsBoughtForItsPrice() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(5);
		GameRun.waitText("Healing potion", 10000);
		assertNotNull(GameRun.findText("Iron sword"));
		assertEquals("1000", GameRun.text(R.id.auction_gold));

		GameRun.type(R.id.editText_name, "sword");
		GameRun.click(R.id.auction_search);
		GameRun.idle(1000);
		assertNull(GameRun.findText("Healing potion"));
		row("Iron sword").findViewById(R.id.auction_item_buy_btn).performClick();
		GameRun.waitText("Buy Iron sword for 120 Gold?", 5000);
		GameRun.clickText(GameRun.current.getString(R.string.ok));
		GameRun.idle(1000);
		assertEquals(GameRun.current.getString(R.string.auction_bug_bug_ok), GameRun.lastToast());
		assertEquals("880", GameRun.text(R.id.auction_gold));

		GameRun.click(R.id.auction_search);
		GameRun.idle(1000);
		assertNull(GameRun.findText("Iron sword"));

		// back from another tab, the name still in the box is still searched for
		GameRun.click(R.id.auction_sell);
		GameRun.click(R.id.auction_buy);
		assertEquals("sword", GameRun.text(R.id.editText_name));
		GameRun.click(R.id.auction_search);
		GameRun.idle(1000);
		assertNull(GameRun.findText("Healing potion"));

		// bought from the other buy list: its row stays until the main thread takes the reply
		GameRun.server.use("3104.list");
		GameRun.click(R.id.auction_orient_buy);
		GameRun.waitText("Healing potion", 5000);
		ListView rows = (ListView) GameRun.find(R.id.list);
		row("Healing potion").findViewById(R.id.auction_item_buy_btn).performClick();
		GameRun.waitText("Buy Healing potion", 5000);
		GameRun.server.asked.remove("3103");
		GameRun.findText(GameRun.current.getString(R.string.ok)).performClick();
		for (int i = 0; i < 500 && !GameRun.server.asked.contains("3103"); i++) {
			Thread.sleep(10);
		}
		Thread.sleep(500);
		assertEquals(1, rows.getAdapter().getCount());
		GameRun.waitRows(R.id.list, 0);
	}

	/** The row of the results that shows this name. */
	private static View row(String name) {
		View v = GameRun.findText(name);
		while (v.findViewById(R.id.auction_item_buy_btn) == null) {
			v = (View) v.getParent();
		}
		return v;
	}
}
