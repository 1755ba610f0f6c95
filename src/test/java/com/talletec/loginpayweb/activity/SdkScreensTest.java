package com.talletec.loginpayweb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.talletec.loginpayweb.config.StorageConstants;
import com.talletec.loginpayweb.request.RequestManager;
import com.talletec.loginpayweb.util.Md5Util;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The login and pay SDK's own screens, each started as its manifest entry allows; their buttons open
 * the SDK's pages against the sign-in server (the stand-in) or ask that server, and the pages' answers come back.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {

	@Before
	public void signInServer() throws Exception {
		GameRun.server();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the SDK keeps its files on the SD card; each test has a new one
		StorageConstants.storageRoot = Environment.getExternalStorageDirectory() + File.separator;
	}

	/** LoginActivity2 opens the login page and closes; the page's code is exchanged and HomeActivity opens with the account's uid. */
	@Test
	public void theLoginDemoSignsInAndTheHomeScreensButtonsOpenTheAccountAndPayPages() throws Exception {
		Activity demo = Robolectric.buildActivity(LoginActivity2.class).setup().get();
		assertTrue(demo.isFinishing());
		LoginActivity page = (LoginActivity) open(LoginActivity.class);
		assertTrue(url(LoginActivity.webView).startsWith(RequestManager.serverUrl
				+ "/oauth2/authorization.shtml?fromid=533&client_id=1001&redirect_uri=oob&"));
		call(LoginActivity.webView, "loginCallbackListener", "{\"content\":{\"code\":\"code-15\",\"state\":\"state\"}}");
		Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("code-15", home.getStringExtra("access_token"));
		assertFalse(home.getStringExtra("uid").isEmpty());
		assertTrue(GameRun.server.asked.containsAll(Arrays.asList("access_token", "get_user_info")));

		Activity screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		screen.findViewById(R.id.challengeelitestart).performClick();
		open(AccountActivity.class);
		assertEquals(RequestManager.serverUrl + "/server/usercenter.shtml?fromid=533&uid=" + home.getStringExtra("uid")
				+ "&access_token=code-15", url(AccountActivity.webView));
		// the account page still loading when its timer runs out shows the error page there; the login page is left
		new AccountTimeoutTask((AccountWebClient) shadowOf(AccountActivity.webView).getWebViewClient()).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("file:///android_asset/talletec_error_page/talletec_error.html", url(AccountActivity.webView));
		assertTrue(url(LoginActivity.webView).startsWith(RequestManager.serverUrl + "/oauth2/authorization.shtml?"));
		screen.findViewById(R.id.challengefog_layout).performClick();
		PayActivity pay = (PayActivity) open(PayActivity.class);
		assertTrue(url(pay.webView), url(pay.webView).startsWith(RequestManager.serverUrl + "/pay/commitdata.shtml?fromid=533&"));
		screen.findViewById(R.id.challengefog_ranklistcontent).performClick();
		pay = (PayActivity) open(PayActivity.class);
		assertTrue(url(pay.webView), url(pay.webView).startsWith(RequestManager.serverUrl + "/pay/commitquotadata.shtml?fromid=533&"));
		assertTrue(url(pay.webView), url(pay.webView).endsWith("&fee=1.0"));

		// payment stays unpaid: the page's UnionPay button finds no plug-in, which the pay screen offers to install
		call(pay.webView, "onClickUnionpayButton", "tn-1");
		assertEquals("完成购买需要安装银联支付控件，是否安装？", text(ShadowDialog.getLatestDialog(), android.R.id.message));

		// the pay screen taken up again for another order (as a single-top screen is) loads that order's page
		screen.findViewById(R.id.challengefog_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		pay.onNewIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(url(pay.webView), url(pay.webView).startsWith(RequestManager.serverUrl + "/pay/commitdata.shtml?fromid=533&"));
	}

	/** The test screen's login, account and pay buttons open the SDK's pages with what was typed. */
	@Test
	public void theTestScreensLoginAccountAndPayButtonsOpenThePagesWithTheTypedValues() throws Exception {
		Activity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
		type(screen, R.id.activity_error, "77");
		type(screen, R.id.activitylistviewcontent, "app-9");
		screen.findViewById(R.id.arena_msglayout).performClick();
		open(LoginActivity.class);
		assertTrue(url(LoginActivity.webView).startsWith(RequestManager.serverUrl + "/oauth2/authorization.shtml?fromid=77&client_id=app-9&"));
		call(LoginActivity.webView, "loginCallbackListener", "{\"content\":{\"code\":\"code-77\"}}");
		assertEquals("code-77", ((TextView) screen.findViewById(R.id.auctionselllayout)).getText().toString());

		type(screen, R.id.arena_ranklist_itemlayout, "78");
		type(screen, R.id.arena_reportlist_itemlayout, "uid-8");
		type(screen, R.id.arena_rewardlist_itemlayout, "token-8");
		screen.findViewById(R.id.arenagetthing).performClick();
		open(AccountActivity.class);
		assertEquals(RequestManager.serverUrl + "/server/usercenter.shtml?fromid=78&uid=uid-8&access_token=token-8",
				url(AccountActivity.webView));

		type(screen, R.id.arenalayout, "79");
		type(screen, R.id.arenaranklist_itemlayout, "area-1");
		type(screen, R.id.auction_listitemlayout, "6");
		screen.findViewById(R.id.auctionbintop).performClick();
		String sign = Md5Util.md5("area-1" + "79" + "testclient");
		assertEquals(sign, ((TextView) screen.findViewById(R.id.arenarulelist_itemlayout)).getText().toString());
		PayActivity pay = (PayActivity) open(PayActivity.class);
		assertTrue(url(pay.webView), url(pay.webView).startsWith(RequestManager.serverUrl
				+ "/pay/commitquotadata.shtml?fromid=79&uid=&areaId=area-1&areaName=&sign=" + sign + "&"));
		assertTrue(url(pay.webView), url(pay.webView).endsWith("&fee=6.0"));
	}

	/** The test screen's token buttons and auto login each ask the sign-in server. */
	@Test
	public void theTestScreensTokenButtonsAndAutoLoginAskTheSignInServer() throws Exception {
		LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
		call(LoginActivity.webView, "setUserInfo", "dev", "pw");
		page.finish();
		Activity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
		int[] buttons = {R.id.battlelayout, R.id.boxorfruit, R.id.challenge_beast_reward, R.id.challengeelite_page,
				R.id.challengeeliteitem, R.id.activity};
		String[] paths = {"access_token", "get_user_info", "refresh_token", "get_token_info", "revoke_token", "auto_login"};
		for (int i = 0; i < buttons.length; i++) {
			GameRun.server.asked.remove(paths[i]);
			screen.findViewById(buttons[i]).performClick();
			final String path = paths[i];
			GameRun.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return GameRun.server.asked.contains(path);
				}
			}, 5000);
			assertTrue(path, GameRun.server.asked.contains(path));
		}
	}

	/** A password with a quote, kept by the login page, still signs in automatically. */
	@Test
	public void aKeptPasswordWithAQuoteStillSignsInAutomatically() throws Exception {
		LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
		call(LoginActivity.webView, "setUserInfo", "dev", "p\"w");
		page.finish();
		GameRun.server.asked.remove("auto_login");
		Robolectric.buildActivity(AccountLoginActivity.class).setup().get().findViewById(R.id.activity).performClick();
		GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GameRun.server.asked.contains("auto_login");
			}
		}, 5000);
		assertTrue(GameRun.server.asked.contains("auto_login"));
	}

	/** The screen the last tap asked for, created as the system would. */
	static Activity open(Class<? extends Activity> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static String url(WebView page) {
		return shadowOf(page).getLastLoadedUrl();
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static String text(android.app.Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Calls what the web page calls on the SDK's JavaScript interface. */
	static void call(WebView page, String method, String... args) throws Exception {
		Object js = shadowOf(page).getJavascriptInterface("javaObject");
		Class<?>[] types = new Class<?>[args.length];
		Arrays.fill(types, String.class);
		java.lang.reflect.Method m = js.getClass().getMethod(method, types);
		m.setAccessible(true);
		m.invoke(js, (Object[]) args);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
