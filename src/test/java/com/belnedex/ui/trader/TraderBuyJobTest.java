package com.belnedex.ui.trader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnedex.game.action.WorldTaps;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchant's shop opens when the hero walks to him; goods show their tips, two potions are bought; a new shop list reaches the shown pages only on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class TraderBuyJobTest {

	@Test
	public void theMerchantSellsTwoPotionsForHisCredit() throws Exception {
		GameRun.enterWorld("Dora");
		WorldTaps.tapObject(103);
		GameRun.waitText("Wooden sword", 10000);
		assertNotNull(GameRun.findText("Credit goods IIIShop"));
		assertEquals("30", price("Healing potion"));
		assertEquals("80", price("Wooden sword"));

		cell("Wooden sword").findViewById(R.id.trader_item_bg).performClick();
		GameRun.waitText("A practice sword of hard oak.", 5000);
		assertEquals("Hit Power Critical Max magic attack Max attack Min magic attack Min attack ", compared());
		GameRun.click(R.id.trader_tips_close);
		assertNull(GameRun.findText("A practice sword of hard oak."));

		cell("Healing potion").findViewById(R.id.trader_item_buy_btn).performClick();
		GameRun.waitText("Total: 30", 5000);
		GameRun.click(R.id.trader_keyboard_2);
		assertNotNull(GameRun.findText("Total: 60"));
		GameRun.click(R.id.tader_keyboard_buy_btn);
		GameRun.idle(1500);
		assertEquals(GameRun.current.getString(R.string.ts_buy_success), GameRun.lastToast());
		assertNull(GameRun.find(R.id.tader_keyboard_buy_btn));

		// a tap on an empty slot of the goods grid does nothing; the shop stays open
		GridView grid = (GridView) GameRun.find(R.id.trader_item_grid);
		grid.setSelection(grid.getCount() - 1); // scrolled down to the last slot
		GameRun.idle(200);
		View empty = grid.getChildAt(grid.getChildCount() - 1);
		GameRun.check(empty.findViewById(R.id.trader_item_buy_btn) == null, "an empty slot");
		GameRun.tap(empty);
		assertNotNull(GameRun.find(R.id.trader_item_grid));

		// a ring's magic defence is compared under its own name
		GameRun.server.use("2201.ring");
		GameRun.click(R.id.trader_shop_close);
		WorldTaps.tapObject(103);
		GameRun.waitText("Copper ring", 10000);
		cell("Copper ring").findViewById(R.id.trader_item_bg).performClick();
		GameRun.waitText("A ring that steadies the mind.", 5000);
		assertEquals("Inspire Life Mind Speed Defence Magic defence Max magic attack Min magic attack ", compared());

		// a shop left with nothing: the shown pages change only when the main thread takes the reply
		GameRun.server.use("2201.none");
		GameRun.server.asked.remove("2201");
		GameRun.click(R.id.trader_shop_close);
		final ViewPager pages = TraderShopWindow.instance.pager;
		WorldTaps.tapObject(103);
		for (int i = 0; i < 500 && !GameRun.server.asked.contains("2201"); i++) {
			Thread.sleep(10);
		}
		Thread.sleep(500);
		assertEquals(1, pages.getAdapter().getCount());
		GameRun.check(GameRun.waitFor(() -> pages.getAdapter().getCount() == 0, 5000), "an empty shop");
	}

	private static String price(String name) {
		return ((TextView) cell(name).findViewById(R.id.trader_item_price)).getText().toString();
	}

	/** The names in the goods tips' compare list, each followed by a space. */
	private static String compared() {
		ListView list = (ListView) GameRun.find(R.id.trader_tips_comparelist);
		String names = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names += ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.propertytitle)).getText() + " ";
		}
		return names;
	}

	/** The goods cell that shows this name. */
	private static View cell(String name) {
		View v = GameRun.findText(name);
		while (v.findViewById(R.id.trader_item_buy_btn) == null) {
			v = (View) v.getParent();
		}
		return v;
	}
}
