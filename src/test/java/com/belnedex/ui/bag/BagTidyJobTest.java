package com.belnedex.ui.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A swipe on the board turns its pages; tidying closes the gap a worn sword left and packs the items; the sword,
 * dragged out of its worn slot onto the bag, lands in the first free cell. */
@RunWith(RobolectricTestRunner.class)
public class BagTidyJobTest {

	@Test
	public void swipesTurnPagesAndTidyingPacksTheItemsIntoTheFirstCells() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(2);
		GameRun.waitView(R.id.baglayout_bag, 5000);

		swipe(200, 100);
		GameRun.tapCell(R.id.baglayout_bag, 0);
		GameRun.waitText("Copper ring", 5000);
		GameRun.click(R.id.trader_tips_close);
		swipe(100, 200);

		GameRun.tapCell(R.id.baglayout_bag, 1);
		GameRun.click(R.id.bag_tips_use);
		GameRun.idle(1000);
		GameRun.tapCell(R.id.baglayout_bag, 1);
		assertNull(GameRun.findText("sword"));
		GameRun.click(R.id.attr_tidy);
		GameRun.idle(1000);
		assertEquals(GameRun.current.getString(R.string.abstractitem_bag_sort), GameRun.lastToast());
		GameRun.tapCell(R.id.baglayout_bag, 1);
		GameRun.waitText("Iron sword", 5000);
		GameRun.click(R.id.trader_tips_close);
		swipe(200, 100);
		GameRun.tapCell(R.id.baglayout_bag, 0);
		assertNull(GameRun.findText("Copper ring"));

		// held and dragged out of its worn slot onto the bag, the sword goes back into the first free cell
		swipe(100, 200);
		GameRun.click(R.id.attr_equips);
		int free = BagPanel.bagBoard.items.indexOf(null);
		dragOntoCell(GameRun.find(R.id.equit3), free);
		GameRun.tapCell(R.id.baglayout_bag, free);
		GameRun.waitText("Wooden sword", 5000);
		GameRun.click(R.id.trader_tips_close);

		// a swipe slid in small steps, as a finger moves, turns the page too
		slide(200, 100);
		assertEquals(1, BagPanel.pageIndex);
	}

	/** Holds a finger on the view past the long press, slides it onto a cell of the board and lifts it there. */
	private static void dragOntoCell(View v, int cell) throws Exception {
		BagBoard board = (BagBoard) GameRun.find(R.id.baglayout_bag);
		int[] xy = new int[2];
		board.getLocationOnScreen(xy);
		float x = xy[0] + board.getPaddingLeft() + (cell % 8 + 0.5f) * board.getItemWidth();
		float y = xy[1] + board.getPaddingTop() + (cell / 8 + 0.5f) * board.getItemHeight();
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		GameRun.idle(500);
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y, 0));
		GameRun.idle(1500);
	}

	/** Slides a finger over the board from x to x2 in moves of 10px. */
	private static void slide(float x, float x2) throws Exception {
		BagBoard board = (BagBoard) GameRun.find(R.id.baglayout_bag);
		long t = SystemClock.uptimeMillis();
		float step = x2 < x ? -10 : 10;
		board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
		for (float m = x + step; m * step <= x2 * step; m += step) {
			board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, m, 20, 0));
		}
		board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, 20, 0));
		GameRun.idle(500);
	}

	/** Slides a finger over the board from x to x2 (leftwards: the next page). */
	private static void swipe(float x, float x2) throws Exception {
		BagBoard board = (BagBoard) GameRun.find(R.id.baglayout_bag);
		long t = SystemClock.uptimeMillis();
		board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, 20, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, 20, 0));
		GameRun.idle(500);
	}
}
