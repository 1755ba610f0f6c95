/*
 * Opens the auction's sell tab as "Dora" and presses sell through a run of bad inputs, each
 * checked by the last toast, before two valid sales. Each step changes one field and leaves the
 * others valid, so every toast belongs to the single fault under test. Bag stacks are read from
 * the BagBoard's items list.
 */
package com.belnedex.ui.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two potions are put up for sale, refused first without an item, with a count or price too large for a number or beyond the stack; the sale leaves three in the bag and a
 * second one can follow; they show under Selling and are taken back. */
@RunWith(RobolectricTestRunner.class)
public class AuctionSellJobTest {

	@Test
	public void potionsPutUpForSaleShowAmongMyListingsAndAreTakenBack() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(5);
		GameRun.waitText("Healing potion", 10000);
		GameRun.click(R.id.auction_sell);
		// The sell tab and the sell button share the id auction_sell, so the search is narrowed to
		// selllayout_top to get the button and not the tab.
		View sell = GameRun.find(R.id.selllayout_top).findViewById(R.id.auction_sell);
		GameRun.press(sell);
		assertEquals(GameRun.current.getString(R.string.auction_err_plzchoiceitem), GameRun.lastToast());

		GameRun.tapCell(R.id.selllayout_bag, 0);
		// 99999999999 is above Integer.MAX_VALUE (2147483647), which gives the count error before
		// any stock check.
		GameRun.type(R.id.editText_number, "99999999999");
		GameRun.type(R.id.editText_gold, "30");
		GameRun.press(sell);
		assertEquals(GameRun.current.getString(R.string.auction_err_itemcount), GameRun.lastToast());
		// A count of 9 is readable but more than the stack holds, so the not-enough error comes
		// instead.
		GameRun.type(R.id.editText_number, "9");
		GameRun.press(sell);
		assertEquals(GameRun.current.getString(R.string.auction_err_notenough), GameRun.lastToast());
		GameRun.type(R.id.editText_number, "2");
		GameRun.type(R.id.editText_gold, "99999999999");
		GameRun.press(sell);
		assertEquals(GameRun.current.getString(R.string.auction_err_golderr), GameRun.lastToast());
		GameRun.type(R.id.editText_gold, "30");
		GameRun.press(sell);
		GameRun.waitToast(GameRun.current.getString(R.string.auction_sell_ok));
		// Selling 2 leaves 3, so the first cell started with 5 potions.
		assertEquals(3, ((ItemInfo) ((BagBoard) GameRun.find(R.id.selllayout_bag)).items.get(0)).stack);
		GameRun.tapCell(R.id.selllayout_bag, 0);
		GameRun.type(R.id.editText_number, "1");
		GameRun.type(R.id.editText_gold, "10");
		GameRun.press(sell);
		// The stack change arrives with the reply, so the test waits for 3 - 1 = 2.
		GameRun.check(GameRun.waitFor(() -> ((ItemInfo) ((BagBoard) GameRun.find(R.id.selllayout_bag)).items.get(0)).stack == 2, 5000), "a second sale");

		GameRun.click(R.id.auction_bin);
		GameRun.click(R.id.auction_selling);
		GameRun.waitText("x2", 5000);
		assertNotNull(GameRun.findText("Healing potion"));
		GameRun.press(GameRun.find(R.id.auction_item_buy_btn));
		GameRun.clickText(GameRun.current.getString(R.string.ok));
		// One of the two listings is taken back, so the list settles at one row.
		GameRun.waitRows(R.id.list, 1);
	}
}
