package com.belnedex.ui.trader;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.GridView;

import com.belnedex.game.action.WorldTaps;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 28: the merchant's shop page, whose last slots are empty. */
@RunWith(RobolectricTestRunner.class)
public class TraderEmptySlotTest {

	/** A tap on an empty slot of the goods grid does nothing; the shop stays open. */
	@Test
	public void anEmptySlotTakesATap() throws Exception {
		GameRun.enterWorld("Dora");
		WorldTaps.tapObject(103);
		GameRun.waitText("Wooden sword", 10000);
		GridView grid = (GridView) GameRun.find(R.id.trader_item_grid);
		grid.setSelection(grid.getCount() - 1); // scrolled down to the last slot
		GameRun.idle(200);
		View empty = grid.getChildAt(grid.getChildCount() - 1);
		GameRun.check(empty.findViewById(R.id.trader_item_buy_btn) == null, "an empty slot");
		GameRun.tap(empty);
		assertNotNull(GameRun.find(R.id.trader_item_grid));
	}
}
