package com.belnedex.ui.guide;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** K3: binding the guest account to an email when a quest step asks for it (PopupShowTask 2, ItemUseRequest2 1307). */
@RunWith(RobolectricTestRunner.class)
public class AccountBindJobTest {

	/**
	 * A guest whose quest asks for a bound account gets the binding form. An empty field and a password outside 6 to
	 * 14 characters are refused on the spot; an email the server finds invalid (-96003) is cleared with its hint; a
	 * good one binds the account and closes the form. (The form is put up again on each quest update while the step
	 * is open, so more than one may stand behind it.)
	 */
	@Test
	public void theQuestAsksAGuestToBindAnEmail() throws Exception {
		GameRun.server().use("1510.bind");
		GameRun.enterWorld("Kai");
		final TextView email = (TextView) GameRun.waitView(R.id.ET_accoutinput, 10000);
		GameRun.click(R.id.accout_OK);
		assertEquals("Enter an email", GameRun.lastToast());
		GameRun.type(R.id.ET_accoutinput, "kai@example.com");
		GameRun.type(R.id.ET_passwordinput, "12345");
		GameRun.click(R.id.accout_OK);
		assertEquals("Wrong password", GameRun.lastToast());

		GameRun.type(R.id.ET_accoutinput, "kai.example.com");
		GameRun.type(R.id.ET_passwordinput, "secret1");
		GameRun.click(R.id.accout_OK);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return email.getText().length() == 0 && "Invalid email".equals(String.valueOf(email.getHint()));
			}
		}, 10000), "the invalid email's hint");

		GameRun.type(R.id.ET_accoutinput, "kai@example.com");
		GameRun.click(R.id.accout_OK);
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !email.isShown();
			}
		}, 10000), "the form to close");
		assertEquals(1, GameState.cachedCountW);
	}
}
