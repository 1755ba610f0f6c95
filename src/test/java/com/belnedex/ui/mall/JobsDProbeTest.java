package com.belnedex.ui.mall;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobsDProbeTest {
	static void p(String s) {
		System.out.println("PROBE " + s + "\n" + GameRun.screenText() + "\n toast=" + GameRun.lastToast());
	}

	static void dump(android.view.View v, String ind) {
		String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
		System.out.println("PROBE tree " + ind + v.getClass().getSimpleName() + " " + name + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
				+ (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
	}

	@Test
	public void probe() throws Exception {
		GameRun.enterWorld("Dora");
		GameRun.clickTag(25);
		GameRun.idle(2000);
		p("mall");
		for (android.view.View r : GameRun.windows()) dump(r, "");
		for (android.view.View r : GameRun.windows()) {
			android.view.View b = r.findViewById(R.id.mall_item_buy_btn);
			for (android.view.View v = b; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
				System.out.println("PROBE chain " + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " id=" + v.getId() + " w=" + v.getWidth() + " h=" + v.getHeight());
			}
		}
		try {
			GameRun.click(R.id.mall_item_buy_btn);
			p("buy");
			GameRun.click(R.id.trader_keyboard_3);
			p("key3");
			GameRun.click(R.id.tader_keyboard_buy_btn);
			GameRun.idle(2000);
			p("bought");
			GameRun.click(R.id.mall_item_bg);
			GameRun.idle(1000);
			p("icon");
		} catch (Throwable e) { System.out.println("PROBE FAILED " + e); e.printStackTrace(System.out); }
		System.out.println("PROBE asked " + GameRun.server.asked);
	}
}
