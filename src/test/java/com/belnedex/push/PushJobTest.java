/*
 * Delivers broadcasts straight to the push receiver through deliver. The channel and user ids are
 * sent before any login, then entering the world pairs them with the account, which the test waits
 * for through a preference keyed by the cached account id. It then checks that the server was
 * asked for 5301 and that both ids were stored. A message broadcast is then delivered, and the
 * test checks the receiver's logged text and the launcher screen it starts.
 */
package com.belnedex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.app.activity.MainActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.test.GameRun;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push service's ids are paired with the account at login (5301); a push message brings the game to the front. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

	@Test
	public void thePushIdsArePairedAtLoginAndAMessageBringsTheGameToTheFront() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// Sent before enterWorld, so the ids are already in place when the login that pairs them
		// runs.
		deliver(new Intent().putExtra("channel_id", "channel-7").putExtra("user_id", "push-user-7"));
		assertEquals("ok", PreferenceManager.getDefaultSharedPreferences(app).getString("bind_flag", null));

		GameRun.enterWorld("Pia");
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// The reply is awaited through preferences: the key is the account id the game cached at
		// login, and its value turns to 1 once the pairing is answered.
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return prefs.getInt(String.valueOf(GameState.cachedIdA), 0) == 1;
			}
		}, 10000), "the pairing's reply");
		assertTrue(GameRun.server.asked.contains("5301"));
		assertEquals("channel-7", prefs.getString("pushChannelId", null));
		assertEquals("push-user-7", prefs.getString("pushUserId", null));

		deliver(new Intent().putExtra("message", "The faction war starts at eight"));
		// endsWith leaves room for whatever prefix the receiver logs; customContentString is null
		// because the intent carries only the message extra.
		assertTrue(PushManager2.logText.endsWith("Message message=\"The faction war starts at eight\" customContentString=null"));
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	/** The push service delivers this broadcast to the game's receiver (the game's screens are not followed meanwhile). */
	private static void deliver(Intent push) {
		Application app = RuntimeEnvironment.getApplication();
		// setClass makes the intent explicit, so only PushMessageReceiver receives it.
		app.sendBroadcast(push.setClass(app, PushMessageReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
