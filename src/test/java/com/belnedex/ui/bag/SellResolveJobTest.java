package com.belnedex.ui.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D4: a sword sold and another resolved from their tips, then two items sold and a ring resolved in a batch. */
@RunWith(RobolectricTestRunner.class)
public class SellResolveJobTest {

	@Test
	public void itemsSoldOrResolvedOneByOneOrInABatchLeaveTheBag() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(2);
		GameRun.waitView(R.id.baglayout_bag, 5000);

		tapCell(1);
		GameRun.click(R.id.bag_tips_sell);
		assertEquals("20", ((TextView) GameRun.waitView(R.id.sellayout_sellmoneysum, 5000)).getText().toString());
		GameRun.click(R.id.sellayout_orderok);
		GameRun.idle(1000);
		tapCell(1);
		assertNull(GameRun.findText("Wooden sword"));

		tapCell(2);
		GameRun.click(R.id.bag_tips_resolve);
		assertNotNull(GameRun.findText("Iron sword"));
		GameRun.click(R.id.B_OK);
		GameRun.idle(1000);
		tapCell(2);
		assertNull(GameRun.findText("Iron sword"));

		GameRun.click(R.id.attr_sell);
		GameRun.click(R.id.batch_which);
		assertEquals("Choose items to sell", GameRun.lastToast());
		assertNull(GameRun.find(R.id.IB_noticeok));
		tapCell(3);
		tapCell(5);
		GameRun.click(R.id.batch_which);
		GameRun.click(R.id.IB_noticeok);
		GameRun.waitText("2 items sold for", 5000);
		assertNotNull(GameRun.findText("x25"));
		GameRun.click(R.id.IB_getthingOK);
		tapCell(3);
		assertNull(GameRun.findText("Gift box"));

		GameRun.click(R.id.attr_resolve);
		GameRun.click(R.id.attr_next);
		tapCell(0);
		GameRun.click(R.id.batch_which);
		GameRun.waitText("Strengthen stone", 5000);
		GameRun.click(R.id.IB_getthingOK);
		tapCell(0);
		assertNull(GameRun.findText("Copper ring"));
	}

	/** Taps a cell of the shown bag page (0 to 23, row by row), as a finger on the board. */
	private static void tapCell(int cell) throws Exception {
		BagBoard board = (BagBoard) GameRun.waitView(R.id.baglayout_bag, 5000);
		float x = board.getPaddingLeft() + (cell % 8 + 0.5f) * board.getItemWidth();
		float y = board.getPaddingTop() + (cell / 8 + 0.5f) * board.getItemHeight();
		long t = SystemClock.uptimeMillis();
		board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		GameRun.idle(500);
	}
}
