package com.belnedex.test;

import android.app.Activity;
import android.widget.TextView;

import com.app.activity.ChoiseRoleActivity;
import com.app.activity.CreateRoleActivity;
import com.app.activity.MediaActivity;
import com.app.activity.ServerActivity;
import com.app.activity.UserCentreActivity;
import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;
import com.talletec.loginpayweb.activity.LoginActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the stand-in server, launches the game from its launcher and plays the
 * start with the inputs given as system properties, printing each screen, what it shows, its dialogs and toasts.
 * -Dchannel: 0 own account or guest, 1 UC (the build's, default), 2 KKK5. -Daccount: channel 0, an e-mail signs up
 * that account (-Dpassword) and anything else is the guest's device id; channel 1 the UC account; channel 2 the code
 * the KKK5 sign-in page hands back. -Dserver: the server to pick on the list (default: the one preselected).
 * -Drole: the new role's name (at most 10 letters). Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		int channel = Integer.parseInt(System.getProperty("channel", "1"));
		String account = System.getProperty("account", channel == 0 ? "guest-device-1" : "player1");
		String server = System.getProperty("server");
		String role = System.getProperty("role", "Hero");
		GameRun.out = System.out;
		System.out.println("Stand-in server (not the game's own) at " + GameRun.server().loginUrl());
		GameRun.launch(channel, account);
		boolean listed = false;
		while (!(GameRun.current instanceof GameActivity)) {
			final Activity screen = GameRun.current;
			GameRun.idle(1000);
			if (screen != GameRun.current) {
				continue;
			}
			if (screen instanceof ServerActivity) {
				GameRun.serverRow(server);
				shows();
				listed = true;
				GameRun.chooseServer(server);
			} else if (screen instanceof UserCentreActivity || screen instanceof LoginActivity) {
				shows();
				GameRun.signIn(account, System.getProperty("password", "secret1"));
			} else if (screen instanceof CreateRoleActivity || screen instanceof ChoiseRoleActivity) {
				shows();
				if (!listed) {
					listed = true;
					GameRun.click(screen instanceof CreateRoleActivity ? R.id.createrole_server : R.id.sel_role_server);
				} else {
					GameRun.click(R.id.bt_goon);
				}
			} else if (screen instanceof MediaActivity) {
				shows();
				GameRun.click(R.id.media_close);
			} else {
				continue;
			}
			GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return GameRun.current != screen;
				}
			}, 60000), "the next screen");
		}
		GameRun.waitView(R.id.ET_nameinput, 30000);
		shows();
		GameRun.nameRole(role);
		GameRun.idle(2000);
		shows();
		System.out.println("In the world as " + ((TextView) GameRun.find(R.id.head_name)).getText());
		GameRun.end();
		GameRun.server.stop();
	}

	static void shows() {
		System.out.print(GameRun.screenText());
	}
}
