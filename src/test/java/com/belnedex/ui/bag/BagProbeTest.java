package com.belnedex.ui.bag;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BagProbeTest {
	static void cell(int c) throws Exception {
		if (GameRun.find(R.id.baglayout_bag) == null) { GameRun.clickTag(2); GameRun.idle(1500); }
		BagBoard b = (BagBoard) GameRun.find(R.id.baglayout_bag);
		float x = b.getPaddingLeft() + (c % 8 + 0.5f) * b.getItemWidth();
		float y = b.getPaddingTop() + (c / 8 + 0.5f) * b.getItemHeight();
		long t = SystemClock.uptimeMillis();
		b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		b.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		GameRun.idle(1000);
	}

	static void p(String s) {
		System.out.println("PROBE " + s + "\n" + GameRun.screenText() + "\n toast=" + GameRun.lastToast());
	}

	static void step(String name, Runnable r) {
	}

	@Test
	public void probe() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.idle(1000);
		GameRun.clickTag(2);
		GameRun.idle(2000);
		try {
			cell(1);
			GameRun.click(R.id.bag_tips_sell);
			GameRun.idle(1000);
			p("sell tapped");
			GameRun.click(R.id.trader_keyboard_1);
			p("key 1");
			GameRun.click(R.id.tader_keyboard_buy_btn);
			GameRun.idle(1000);
			p("keypad ok");
			GameRun.click(R.id.sellayout_orderok);
			GameRun.idle(2000);
			p("sold");
		} catch (Throwable e) { System.out.println("PROBE FAILED sell " + e); e.printStackTrace(System.out); }
		try {
			cell(2);
			GameRun.click(R.id.bag_tips_resolve);
			GameRun.idle(1000);
			p("resolve tapped");
			GameRun.click(R.id.B_OK);
			GameRun.idle(2000);
			p("resolved");
		} catch (Throwable e) { System.out.println("PROBE FAILED resolve " + e); e.printStackTrace(System.out); }
		try {
			for (int i = 0; i < 3; i++) { GameRun.back(); }
			if (GameRun.find(R.id.baglayout_bag) == null) { GameRun.clickTag(2); GameRun.idle(1500); }
			GameRun.click(R.id.attr_sell);
			p("batch sell");
			cell(3);
			cell(5);
			GameRun.click(R.id.batch_which);
			GameRun.idle(1000);
			p("batch ok");
			GameRun.click(R.id.IB_noticeok);
			GameRun.idle(2000);
			p("batch sold");
		} catch (Throwable e) { System.out.println("PROBE FAILED batch " + e); e.printStackTrace(System.out); }
		try {
			for (int i = 0; i < 3; i++) { GameRun.back(); }
			if (GameRun.find(R.id.baglayout_bag) == null) { GameRun.clickTag(2); GameRun.idle(1500); }
			GameRun.click(R.id.attr_resolve);
			p("batch resolve");
			cell(24 - 24);
			GameRun.click(R.id.attr_next);
			cell(0);
			GameRun.click(R.id.batch_which);
			GameRun.idle(2000);
			p("batch resolved");
		} catch (Throwable e) { System.out.println("PROBE FAILED batchres " + e); e.printStackTrace(System.out); }
		System.out.println("PROBE asked " + GameRun.server.asked);
	}
}
