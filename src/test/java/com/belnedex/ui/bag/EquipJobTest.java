package com.belnedex.ui.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.game.view.TouchGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sword from the bag is put on and shows in its worn slot, where a tap acts once even while a guide step guards it; held
 * down, it is taken off back into the bag. */
@RunWith(RobolectricTestRunner.class)
public class EquipJobTest {

	@Test
	public void aSwordPutOnShowsInItsSlotAndTakenOffGoesBackToTheBag() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(2);
		GameRun.waitView(R.id.baglayout_bag, 5000);

		GameRun.tapCell(R.id.baglayout_bag, 1);
		GameRun.waitText("Wooden sword", 5000);
		GameRun.click(R.id.bag_tips_use);
		GameRun.idle(1500);
		assertNull(GameRun.findText("Wooden sword"));
		GameRun.click(R.id.attr_equips);
		GameRun.click(R.id.equit3);
		GameRun.waitText("A practice sword of hard oak.", 5000);
		assertNull(GameRun.find(R.id.bag_tips_use));
		GameRun.click(R.id.trader_tips_close);

		// while a guide step guards the worn sword, one tap on it acts once
		AbstractItem slot = (AbstractItem) GameRun.find(R.id.equit3);
		int[] taps = {0};
		slot.setOnClickListener(v -> {
			taps[0]++;
			slot.itemMenuHandler.onClick(v);
		});
		TouchGuard.setActiveView(slot);
		GameRun.tap(slot, 5, 5);
		TouchGuard.setActiveView(null);
		assertEquals(1, taps[0]);
		GameRun.click(R.id.trader_tips_close);
		GameRun.tapCell(R.id.baglayout_bag, 1);
		assertNull(GameRun.findText("Wooden sword"));

		hold(GameRun.find(R.id.equit3));
		GameRun.idle(1500);
		GameRun.click(R.id.equit3);
		assertNull(GameRun.findText("Wooden sword"));
		GameRun.tapCell(R.id.baglayout_bag, 1);
		GameRun.waitText("Wooden sword", 5000);
		GameRun.click(R.id.trader_tips_close);

		// the iron sword asks for level 10: its use button is greyed and takes no tap
		GameRun.tapCell(R.id.baglayout_bag, 2);
		GameRun.waitText("Iron sword", 5000);
		assertFalse(GameRun.find(R.id.bag_tips_use).isClickable());
	}

	/** Holds a finger on the view past the long press, then lifts it where it was. */
	private static void hold(View v) throws Exception {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		GameRun.idle(500);
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));
	}
}
