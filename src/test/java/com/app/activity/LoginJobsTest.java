package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.talletec.loginpayweb.activity.AccountActivity;
import com.talletec.loginpayweb.activity.LoginActivity;
import com.talletec.loginpayweb.request.RequestManager;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.login.KKK5LoginActivity;
import sdk.login.SdkConfig;
import sdk.uc.UCLoginActivity;

/**
 * Start-up, own-account, UC and KKK5 logins, the server list's way back, the role screen and the intro
 * video, up to the world's door. The whole start is StartFlowTest and RoleChoiceTest;
 * the world's side of the jobs is WorldDoorJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

	/** On a device with no phone id and no Wi-Fi the account screen opens; a new account is registered. */
	@Test
	public void registersANewAccountAndTheServerListOpens() throws Exception {
		GameRun.launch(0, "ann@mail.example");
		GameRun.waitScreen(UserCentreActivity.class, 60000);
		GameRun.signIn("ann@mail.example", "secret1");
		GameRun.waitScreen(ServerActivity.class, 10000);
		assertNotNull(GameRun.serverRow("Stand-in 1"));
	}

	/** From the server list Back returns to the account screen, which logs in by e-mail. */
	@Test
	public void logsInWithTheEmailAccountAfterGoingBackFromTheServerList() throws Exception {
		GameRun.launch(0, "bea@mail.example");
		GameRun.waitScreen(UserCentreActivity.class, 60000);
		GameRun.signIn("bea@mail.example", "secret2");
		GameRun.waitScreen(ServerActivity.class, 10000);
		GameRun.back();
		GameRun.waitScreen(UserCentreActivity.class, 10000);
		GameRun.type(R.id.ed_account, "bea@mail.example");
		GameRun.type(R.id.ed_pasword, "secret2");
		GameRun.click(R.id.bt_goon);
		GameRun.waitScreen(ServerActivity.class, 10000);
		assertNotNull(GameRun.serverRow("Stand-in 1"));
	}

	/** The account screen's rules: an empty or malformed account, a wrong password and an unticked agreement are refused. */
	@Test
	public void theAccountScreenRefusesAnEmptyOrMalformedAccountAWrongPasswordAndNoAgreement() throws Exception {
		Context game = GameRun.launch(0, "cy@mail.example");
		GameRun.waitScreen(UserCentreActivity.class, 60000);
		GameRun.type(R.id.ed_account, " ");
		GameRun.click(R.id.bt_goon);
		assertEquals(game.getString(R.string.forget_password_account), GameRun.lastToast());
		GameRun.type(R.id.ed_account, "cy@mail");
		GameRun.click(R.id.bt_goon);
		assertEquals(game.getString(R.string.wrong_name), GameRun.lastToast());
		GameRun.type(R.id.ed_account, "cy@mail.example");
		GameRun.type(R.id.ed_pasword, "not-registered");
		GameRun.click(R.id.bt_goon);
		GameRun.waitToast("Wrong account or password.\n ＥＲＲＯＲ　ＣＯＤＥ:-1002");

		GameRun.click(R.id.bt_fastregister);
		GameRun.type(R.id.et_register_account, "cy@mail.example");
		GameRun.type(R.id.et_register_pasword, "secret3");
		GameRun.click(R.id.bt_goon);
		assertEquals(game.getString(R.string.ts_read_contact), GameRun.lastToast());
		GameRun.idle(500);
		assertTrue(GameRun.current instanceof UserCentreActivity);
	}

	/** A device the start-up check turns away sees the server's text, and its OK ends the game. */
	@Test
	public void aTurnedAwayDeviceSeesTheServersTextAndOkEndsTheGame() throws Exception {
		GameRun.launch(0, "blocked-device");
		GameRun.waitText("This device may not enter the game.", 60000);
		assertEquals(1, exitStatus(new Callable<Object>() {
			public Object call() throws Exception {
				GameRun.clickText(GameRun.current.getString(R.string.ok));
				return null;
			}
		}));
	}

	/** A refused device login shows the server's error, then a dialog whose OK ends the game. */
	@Test
	public void aRefusedDeviceLoginShowsItsErrorAndOkEndsTheGame() throws Exception {
		Context game = GameRun.launch(0, "refused-device");
		GameRun.waitText(game.getString(R.string.ts_update_fail), 60000);
		assertEquals("Bad request.\n ＥＲＲＯＲ　ＣＯＤＥ:-1001", GameRun.lastToast());
		assertEquals(1, exitStatus(new Callable<Object>() {
			public Object call() throws Exception {
				GameRun.clickText(GameRun.current.getString(R.string.ok));
				return null;
			}
		}));
	}

	/** Without a network the UC login offers the system settings or the exit, and starts no sign-in; back from the settings it checks again. */
	@Test
	public void withoutANetworkTheUcLoginOffersTheSettingsOrTheExit() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		UCLoginActivity login = Robolectric.buildActivity(UCLoginActivity.class).setup().get();
		AlertDialog dialog = (AlertDialog) GameRun.lastDialog();
		assertEquals(app.getString(R.string.ts_set), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

		Robolectric.buildActivity(UCLoginActivity.class).setup();
		final AlertDialog again = (AlertDialog) GameRun.lastDialog();
		assertEquals(app.getString(R.string.ts_exit), again.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals(0, exitStatus(new Callable<Object>() {
			public Object call() throws Exception {
				again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return null;
			}
		}));

		// back from the settings the first screen checks again: with no network still it asks again; with one the SDK's init starts
		shadowOf(login).callOnActivityResult(0, Activity.RESULT_CANCELED, null);
		assertTrue(GameRun.lastDialog() != again && GameRun.lastDialog().isShowing());
		shadowOf(cm).setActiveNetworkInfo(network);
		shadowOf(login).callOnActivityResult(0, Activity.RESULT_CANCELED, null);
		assertEquals(app.getString(R.string.ts_initial), String.valueOf(shadowOf((ProgressDialog) GameRun.lastDialog()).getMessage()));
	}

	/** The KKK5 page is asked of the sign-in server; closed, a tap reopens it; its sign-in leads to the server list. */
	@Test
	public void signsInOnTheKkk5PageAndTheServerListOpens() throws Exception {
		GameRun.launch(2, "code-6");
		GameRun.waitScreen(LoginActivity.class, 60000);
		assertTrue(lastUrl(LoginActivity.webView), lastUrl(LoginActivity.webView).startsWith(
				RequestManager.serverUrl + "/oauth2/authorization.shtml?fromid=1&client_id=" + SdkConfig.appId + "&"));
		page(LoginActivity.webView, "onClickCloseButton");
		GameRun.waitScreen(KKK5LoginActivity.class, 10000);
		GameRun.current.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		GameRun.waitScreen(LoginActivity.class, 10000);
		GameRun.signIn("code-6", null);
		GameRun.waitScreen(ServerActivity.class, 10000);
		assertNotNull(GameRun.serverRow("Stand-in 1"));
	}

	/**
	 * On the role screen: a KKK5 player with a role opens the account centre, which the sign-in
	 * server's page shows for the player; its authorisation error is told; closed, Back on the role screen ends the game.
	 */
	@Test
	public void theKkk5RoleScreenOpensTheAccountCentreAndBackEndsTheGame() throws Exception {
		for (int start = 0; start < 2; start++) {
			GameRun.launch(2, "code-7");
			GameRun.waitScreen(LoginActivity.class, 60000);
			GameRun.signIn("code-7", null);
			GameRun.waitScreen(ServerActivity.class, 10000);
			GameRun.chooseServer("Stand-in 1");
			if (start == 0) {
				GameRun.waitScreen(CreateRoleActivity.class, 10000);
				GameRun.click(R.id.radio2);
				GameRun.click(R.id.bt_goon);
				GameRun.waitScreen(MediaActivity.class, 10000);
			}
		}
		GameRun.waitScreen(ChoiseRoleActivity.class, 10000);
		TextView centre = (TextView) GameRun.find(R.id.sel_role_gamecenter);
		assertEquals(GameRun.current.getString(R.string.accountmanage), centre.getText().toString());
		GameRun.tap(centre);
		GameRun.waitScreen(AccountActivity.class, 10000);
		assertEquals(RequestManager.serverUrl + "/server/usercenter.shtml?fromid=1&uid=" + SdkConfig.userId + "&access_token="
				+ SdkConfig.accessToken, lastUrl(AccountActivity.webView));
		assertFalse(SdkConfig.userId.isEmpty());
		page(AccountActivity.webView, "accountCallbackListener", "2");
		GameRun.waitToast(GameRun.current.getString(R.string.ts_authorize_error));
		page(AccountActivity.webView, "onClickCloseButton");
		GameRun.waitScreen(ChoiseRoleActivity.class, 10000);
		assertEquals(1, exitStatus(new Callable<Object>() {
			public Object call() throws Exception {
				GameRun.back();
				return null;
			}
		}));
	}

	/** The role screen's delete asks first; Cancel keeps the role, OK deletes it and role creation opens. */
	@Test
	public void deletesTheRoleAfterAskingAndRoleCreationOpens() throws Exception {
		GameRun.launch(0, "device-11");
		GameRun.waitScreen(CreateRoleActivity.class, 60000);
		GameRun.click(R.id.radio0);
		GameRun.click(R.id.bt_goon);
		GameRun.waitScreen(MediaActivity.class, 10000);
		GameRun.launch(0, "device-11");
		GameRun.waitScreen(ChoiseRoleActivity.class, 60000);
		String name = ((TextView) GameRun.waitView(R.id.sel_role_name, 10000)).getText().toString();
		GameRun.click(R.id.sel_role_delete);
		GameRun.waitText(GameRun.current.getString(R.string.del_role), 1000);
		GameRun.clickText(GameRun.current.getString(R.string.cancel));
		GameRun.idle(500);
		assertEquals(name, ((TextView) GameRun.find(R.id.sel_role_name)).getText().toString());
		GameRun.click(R.id.sel_role_delete);
		GameRun.clickText(GameRun.current.getString(R.string.ok));
		GameRun.waitScreen(CreateRoleActivity.class, 10000);
	}

	/** More roles than the role screen's three places: the screen opens and names the newest role. */
	@Test
	public void anAccountWithMoreRolesThanPlacesOpensTheRoleScreen() throws Exception {
		try {
			GameRun.server().use("1306.four");
			GameRun.launch(0, "device-13");
			GameRun.waitScreen(ChoiseRoleActivity.class, 60000);
			assertEquals("Dee", ((TextView) GameRun.waitView(R.id.sel_role_name, 10000)).getText().toString());
		} finally {
			GameRun.server.stop();
			GameRun.server = null;
		}
	}

	/** A place that offered role creation and holds a role after the delete's refresh shows that role when tapped. */
	@Test
	public void aPlaceFilledByTheRefreshShowsItsRole() throws Exception {
		try {
			GameRun.launch(0, "device-14");
			GameRun.waitScreen(CreateRoleActivity.class, 60000);
			GameRun.click(R.id.radio0);
			GameRun.click(R.id.bt_goon);
			GameRun.waitScreen(MediaActivity.class, 10000);
			GameRun.launch(0, "device-14");
			ChoiseRoleActivity roles = GameRun.waitScreen(ChoiseRoleActivity.class, 60000);
			GameRun.server.use("1306.two");
			GameRun.click(R.id.sel_role_delete);
			GameRun.clickText(GameRun.current.getString(R.string.ok));
			GameRun.waitText(R.id.sel_role_name, "Ash", 10000);
			GameRun.tap(roles.roleRadioGroup.getChildAt(1));
			assertEquals(roles, GameRun.current);
			assertEquals("Bo", GameRun.text(R.id.sel_role_name));
		} finally {
			GameRun.server.stop();
			GameRun.server = null;
		}
	}

	/** When the intro video fails to play, the game goes on into the world (the close path: GameRun.createRole). */
	@Test
	public void aVideoThatFailsToPlayGoesOnIntoTheWorld() throws Exception {
		GameRun.launch(0, "device-12");
		GameRun.waitScreen(CreateRoleActivity.class, 60000);
		GameRun.click(R.id.radio5);
		GameRun.click(R.id.bt_goon);
		MediaActivity media = GameRun.waitScreen(MediaActivity.class, 10000);
		shadowOf(media.videoView).getOnErrorListener().onError(null, 1, 0);
		// the world is not opened here (one a JVM): the screen the game asks for is read instead
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(media.isFinishing());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
	}

	static String lastUrl(WebView page) {
		return shadowOf(page).getLastLoadedUrl();
	}

	/** Calls what the web page calls on the SDK's JavaScript interface. */
	static void page(WebView page, String method, String... args) throws Exception {
		Object js = shadowOf(page).getJavascriptInterface("javaObject");
		Class<?>[] types = new Class<?>[args.length];
		java.util.Arrays.fill(types, String.class);
		js.getClass().getMethod(method, types).invoke(js, (Object[]) args);
		GameRun.idle(200);
	}

	/** Runs the action that ends the game and returns the status the process exits with (the exit itself is stopped). */
	static int exitStatus(Callable<Object> action) throws Exception {
		final int[] status = {-1};
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission p) {
			}

			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("the game exits with " + code);
			}
		});
		try {
			action.call();
		} catch (RuntimeException e) {
			// the stopped exit
		} finally {
			System.setSecurityManager(null);
		}
		return status[0];
	}
}
