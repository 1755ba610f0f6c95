package com.belnedex.ui.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagBoard;
import com.belnedex.ui.mall.MallBuyJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** F4: two potions are put up for sale, refused first without an item or beyond the stack; the sale leaves three in the bag and a
 * second one can follow; they show under Selling and are taken back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MallBuyJobTest.FontPaint.class)
public class AuctionSellJobTest {

	@Test
	public void potionsPutUpForSaleShowAmongMyListingsAndAreTakenBack() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(5);
		GameRun.waitText("Healing potion", 10000);
		GameRun.click(R.id.auction_sell);
		View sell = GameRun.find(R.id.selllayout_top).findViewById(R.id.auction_sell);
		press(sell);
		assertEquals(GameRun.current.getString(R.string.auction_err_plzchoiceitem), GameRun.lastToast());

		tapCell(0);
		GameRun.type(R.id.editText_number, "9");
		GameRun.type(R.id.editText_gold, "30");
		press(sell);
		assertEquals(GameRun.current.getString(R.string.auction_err_notenough), GameRun.lastToast());
		GameRun.type(R.id.editText_number, "2");
		press(sell);
		GameRun.check(GameRun.waitFor(() -> GameRun.current.getString(R.string.auction_sell_ok).equals(GameRun.lastToast()), 5000), "the sale");
		assertEquals(3, ((ItemInfo) ((BagBoard) GameRun.find(R.id.selllayout_bag)).items.get(0)).stack);
		tapCell(0);
		GameRun.type(R.id.editText_number, "1");
		GameRun.type(R.id.editText_gold, "10");
		press(sell);
		GameRun.check(GameRun.waitFor(() -> ((ItemInfo) ((BagBoard) GameRun.find(R.id.selllayout_bag)).items.get(0)).stack == 2, 5000), "a second sale");

		GameRun.click(R.id.auction_bin);
		GameRun.click(R.id.auction_selling);
		GameRun.waitText("x2", 5000);
		assertNotNull(GameRun.findText("Healing potion"));
		press(GameRun.find(R.id.auction_item_buy_btn));
		GameRun.clickText(GameRun.current.getString(R.string.ok));
		GameRun.check(GameRun.waitFor(() -> ((ListView) GameRun.find(R.id.list)).getCount() == 1, 5000), "the listing taken back");
	}

	private static void press(View v) throws Exception {
		v.performClick();
		GameRun.idle(300);
	}

	/** Taps a cell of the sell page's bag, as a finger on the board. */
	private static void tapCell(int cell) throws Exception {
		BagBoard board = (BagBoard) GameRun.waitView(R.id.selllayout_bag, 5000);
		float x = board.getPaddingLeft() + (cell % 8 + 0.5f) * board.getItemWidth();
		float y = board.getPaddingTop() + (cell / 8 + 0.5f) * board.getItemHeight();
		long t = SystemClock.uptimeMillis();
		board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		GameRun.idle(500);
	}
}
