package com.belnedex.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Paint;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/** The mall opens on its time-limited goods; a token is bought within its limit, then a potion from the hot tab. */
@RunWith(RobolectricTestRunner.class)
public class MallBuyJobTest {

	/**
	 * Robolectric's legacy Paint gives every font a height of 0, so the chat line that announces the items a bag gains
	 * (TextImageSpan draws each item name into a bitmap of the font's height) throws; a device's font is about its
	 * text size high. robolectric.properties gives every test this shadow, since any chat line with an item reaches the
	 * chat preview.
	 */
	@Implements(Paint.class)
	public static class FontPaint extends ShadowPaint {
		@Implementation
		protected float getFontMetrics(Paint.FontMetrics metrics) {
			float size = getTextSize();
			if (metrics != null) {
				metrics.top = -size;
				metrics.ascent = -size * 0.9f;
				metrics.descent = size * 0.25f;
				metrics.bottom = size * 0.3f;
			}
			return size * 1.15f;
		}
	}

	@Test
	public void goodsAreBoughtWithinTheirLimits() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(25);
		GameRun.waitText("Money tree token", 5000);
		assertNotNull(GameRun.findText("2026-01-01"));

		// the gift box was bought up to its limit of one
		buy("Gift box");
		assertEquals("Limit reached: each player may buy 1", GameRun.lastToast());

		buy("Money tree token");
		GameRun.waitView(R.id.tader_keyboard_buy_btn, 5000);
		GameRun.click(R.id.trader_keyboard_3);
		GameRun.click(R.id.tader_keyboard_buy_btn);
		assertEquals("Each player may buy 2 , bought so far: 0 ", GameRun.lastToast());
		GameRun.click(R.id.trader_keyboard_c);
		GameRun.click(R.id.trader_keyboard_2);
		GameRun.click(R.id.tader_keyboard_buy_btn);
		GameRun.idle(1000);
		assertEquals(GameRun.current.getString(R.string.ts_buy_success), GameRun.lastToast());

		GameRun.click(R.id.mall_tab_hot);
		GameRun.waitView(R.id.mall_item_buy_btn, 5000).performClick();
		assertEquals("Healing potion", ((TextView) GameRun.waitView(R.id.trader_keyboard_name, 5000)).getText().toString());
		GameRun.click(R.id.tader_keyboard_buy_btn);
		GameRun.idle(1000);
		assertEquals(GameRun.current.getString(R.string.ts_buy_success), GameRun.lastToast());
	}

	/** Taps the buy button in the cell of the time-limited grid that shows this name. */
	private static void buy(String name) throws Exception {
		View cell = GameRun.findText(name);
		while (!(cell.getParent() instanceof GridView)) {
			cell = (View) cell.getParent();
		}
		cell.findViewById(R.id.mall_item_cancel_buy_btn).performClick();
		GameRun.idle(200);
	}
}
