package com.belnedex.ui.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F4: two potions are put up for sale, refused first without an item or beyond the stack; they show under Selling and are taken back. */
@RunWith(RobolectricTestRunner.class)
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
		GameRun.idle(1000);

		GameRun.click(R.id.auction_bin);
		GameRun.click(R.id.auction_selling);
		GameRun.waitText("x2", 5000);
		assertNotNull(GameRun.findText("Healing potion"));
		press(GameRun.find(R.id.auction_item_buy_btn));
		GameRun.clickText(GameRun.current.getString(R.string.ok));
		GameRun.idle(1000);
		assertNull(GameRun.findText("x2"));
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
