package com.belnedex.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goods within the server's stock are bought whatever the player bought before; a tab of many goods turns to its last page. */
@RunWith(RobolectricTestRunner.class)
public class MallStockJobTest {

	@Test
	public void goodsLeftInStockAreBoughtAndTheLastPageOfManyGoodsShows() throws Exception {
		GameRun.enterWorld("Dora");
		// three tokens are left on the server; this player bought two before and buys two more
		GameRun.server.use("2502.stock");
		GameRun.clickTag(25);
		View cell = GameRun.waitText("Money tree token", 5000);
		while (!(cell.getParent() instanceof GridView)) {
			cell = (View) cell.getParent();
		}
		cell.findViewById(R.id.mall_item_cancel_buy_btn).performClick();
		GameRun.waitView(R.id.tader_keyboard_buy_btn, 5000);
		GameRun.click(R.id.trader_keyboard_c);
		GameRun.click(R.id.trader_keyboard_2);
		GameRun.click(R.id.tader_keyboard_buy_btn);
		GameRun.idle(1000);
		assertEquals(GameRun.current.getString(R.string.ts_buy_success), GameRun.lastToast());

		// 25 goods fill four pages of eight; the pages are turned one by one, as swipes do
		GameRun.server.use("2502.many");
		GameRun.click(R.id.mall_tab_hot);
		GameRun.waitText("Strengthen stone", 5000);
		ViewPager pages = (ViewPager) GameRun.find(R.id.mall_window);
		for (int page = 1; page <= 3; page++) {
			pages.setCurrentItem(page, false);
			GameRun.idle(200);
		}
		assertEquals(3, pages.getCurrentItem());
		assertNotNull(GameRun.findText("Refine lock"));
	}
}
