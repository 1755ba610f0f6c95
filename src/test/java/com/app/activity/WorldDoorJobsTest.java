package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The world's side of the start: the intro's end, the name a new role asks for, and the way out. */
@RunWith(RobolectricTestRunner.class)
public class WorldDoorJobsTest {

	/**
	 * In the world, one player's session: the intro plays to its end and the world
	 * opens; the name prompt refuses an empty and an over-long name with its own texts and takes a good one; Back
	 * asks whether to leave, Cancel stays, OK ends the game.
	 */
	@Test
	public void theIntroEndsIntoTheWorldWhichNamesTheRoleAndBackOffersTheExit() throws Exception {
		GameRun.launch(0, "device-door");
		GameRun.waitScreen(CreateRoleActivity.class, 60000);
		GameRun.click(R.id.radio4);
		GameRun.click(R.id.bt_goon);
		MediaActivity media = GameRun.waitScreen(MediaActivity.class, 10000);
		assertTrue(new File(shadowOf(media.videoView).getVideoPath()).length() > 0);
		shadowOf(media.videoView).getOnCompletionListener().onCompletion(null);
		GameActivity world = GameRun.waitScreen(GameActivity.class, 30000);

		// the world may put the prompt up more than once: this one prompt is typed into throughout
		TextView name = (TextView) GameRun.waitView(R.id.ET_nameinput, 30000);
		View ok = name.getRootView().findViewById(R.id.makenameB_OK);
		GameRun.idle(500);
		type(name, "Kai");
		type(name, "");
		assertTrue(ShadowToast.showedToast(world.getString(R.string.ts_name_empty)));
		assertFalse(ok.isEnabled());
		type(name, "Kaiserinnen");
		assertTrue(ShadowToast.showedToast(world.getString(R.string.ts_name_too_long)));
		assertEquals("", name.getText().toString());
		type(name, "Kai");
		GameRun.tap(ok);
		final TextView head = (TextView) GameRun.find(R.id.head_name);
		GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return head.getText().toString().equals("Kai");
			}
		}, 10000);
		assertEquals("Kai", head.getText().toString());

		backToTheExitQuestion();
		assertNotNull(GameRun.findText(world.getString(R.string.ts_exit)));
		GameRun.click(R.id.IB_noticecancel);
		assertNull(GameRun.find(R.id.IB_noticecancel));
		backToTheExitQuestion();
		assertEquals(1, LoginJobsTest.exitStatus(new Callable<Object>() {
			public Object call() throws Exception {
				GameRun.click(R.id.IB_noticeok);
				return null;
			}
		}));
	}

	static void type(TextView field, String text) throws Exception {
		field.setText(text);
		GameRun.idle(50);
	}

	/**
	 * Presses Back until the world asks whether to leave. The naming prompt, which the world puts up again
	 * while the role's naming quest is open, is a focused popup and takes a Back first.
	 */
	static void backToTheExitQuestion() throws Exception {
		for (int i = 0; i < 5 && GameRun.find(R.id.IB_noticeok) == null; i++) {
			GameRun.back();
		}
	}
}
