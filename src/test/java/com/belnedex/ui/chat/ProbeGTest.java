package com.belnedex.ui.chat;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeGTest {
	@Test
	public void probe() throws Exception {
		long t0 = System.currentTimeMillis();
		GameRun.enterWorld("Kai");
		System.out.println("PROBE world " + (System.currentTimeMillis() - t0));
		GameRun.idle(1000);
		System.out.println("PROBE HUD:\n" + GameRun.screenText());
		GameRun.click(R.id.chatpapaw);
		GameRun.idle(1000);
		System.out.println("PROBE CHAT:\n" + GameRun.screenText());
		GameRun.type(R.id.chat_bar, "Hello all");
		GameRun.click(R.id.chat_send);
		GameRun.idle(1500);
		System.out.println("PROBE SENT:\n" + GameRun.screenText() + " toast " + GameRun.lastToast());
		for (int tag : new int[] {7, 9, 10, 14}) {
			GameRun.back();
			GameRun.idle(300);
			android.view.View v = GameRun.findTag(tag);
			System.out.println("PROBE tag " + tag + " " + v);
			if (v != null) {
				GameRun.tap(v);
				GameRun.idle(1500);
				System.out.println("PROBE PANEL " + tag + ":\n" + GameRun.screenText());
			}
		}
	}
}
