package com.belnedex.game.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Live world notices, pushed in the reply to the periodic sync request (RoleSyncRequest 4011). */
@RunWith(RobolectricTestRunner.class)
public class WorldNoticeJobTest {

	/** A server announcement (chat channel 3) scrolls in the HUD's marquee, and a mail push marks the mail icon. */
	@Test
	public void theSyncBringsAnAnnouncementAndAMailMark() throws Exception {
		GameRun.server().use("4011.notice");
		GameRun.enterWorld("Kai");
		TextView marquee = (TextView) GameRun.waitText("The wolf king was seen in the field.", 30000);
		assertEquals(R.id.marquee, marquee.getId());
		View mail = GameRun.findTag(9);
		assertTrue(mail.findViewWithTag(Integer.valueOf(89757)).isShown());
	}
}
