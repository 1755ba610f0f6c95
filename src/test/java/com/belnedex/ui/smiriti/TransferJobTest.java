package com.belnedex.ui.smiriti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D9: a sword's upgrade is moved onto another sword: the stone it needs shows, OK sends the transfer. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobTest {

	@Test
	public void anUpgradeMovesFromOneSwordToAnotherForAStone() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(46);
		GameRun.waitView(R.id.smiriti_start, 5000);
		GameRun.click(R.id.smiriti_start);
		assertEquals(GameRun.current.getString(R.string.miriti_null1), GameRun.lastToast());

		GameRun.click(R.id.smiriti__bag);
		tapCell(1);
		GameRun.waitText("Strengthen stone", 5000);
		assertNotNull(GameRun.findText("/1"));
		tapCell(2);
		GameRun.waitText("Level 0", 5000);
		GameRun.click(R.id.smiriti_start);
		GameRun.click(R.id.smiriti_noticeok);
		GameRun.idle(1500);
		assertEquals(GameRun.current.getString(R.string.ts_smiritio_success), GameRun.lastToast());
		assertNull(GameRun.findText("Strengthen stone"));
	}

	/** Taps a cell of the transfer screen's bag page, as a finger on the board. */
	private static void tapCell(int cell) throws Exception {
		BagBoard board = (BagBoard) GameRun.waitView(R.id.smiriti_selllayout_bag, 5000);
		float x = board.getPaddingLeft() + (cell % 8 + 0.5f) * board.getItemWidth();
		float y = board.getPaddingTop() + (cell / 8 + 0.5f) * board.getItemHeight();
		long t = SystemClock.uptimeMillis();
		board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		GameRun.idle(500);
	}
}
