package com.belnedex.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.activity.CreateRoleActivity;
import com.app.activity.ServerActivity;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.talletec.loginpayweb.activity.LoginActivity;
import com.talletec.loginpayweb.activity.PayActivity;
import com.talletec.loginpayweb.request.RequestManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sdk.login.SdkConfig;

/** A recharge through KKK5's web pay (the KKK5 build), from the head's recharge button. */
@RunWith(RobolectricTestRunner.class)
public class WebPayRechargeJobTest {

	/**
	 * On the KKK5 build an amount tapped asks the game server for the order's signature and opens the SDK's
	 * pay page for it (the channel, the server, the role, the amount); the page's UnionPay button finds no
	 * plug-in and offers to install it; the page's refused authorisation is told; closed, the world is back.
	 */
	@Test
	public void anAmountOpensThePayPageForTheOrderWhichEndsUnpaid() throws Exception {
		GameRun.launch(2, "code-payj");
		GameRun.waitScreen(LoginActivity.class, 60000);
		GameRun.signIn("code-payj", null);
		GameRun.waitScreen(ServerActivity.class, 10000);
		GameRun.chooseServer("Stand-in 1");
		GameRun.waitScreen(CreateRoleActivity.class, 10000);
		GameRun.createRole(R.id.radio2);
		GameActivity world = GameRun.nameRole("Pia");
		GameRun.click(R.id.head_recharge);
		GameRun.click(R.id.vip_turnto_recharge);
		OwnChannelRechargeJobTest.row("6").performClick();
		PayActivity pay = GameRun.waitScreen(PayActivity.class, 10000);
		// the game said it was sending while it asked its server for the order's signature, and then stopped
		ProgressDialog sending = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof ProgressDialog && world.getString(R.string.ts_transmiting).equals(
					String.valueOf(shadowOf((ProgressDialog) d).getMessage()))) {
				sending = (ProgressDialog) d;
			}
		}
		assertFalse(sending.isShowing());
		WebView page = (WebView) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
		// the page keeps no password typed into it
		assertFalse(page.getSettings().getSavePassword());
		String url = shadowOf(page).getLastLoadedUrl();
		assertTrue(url, url.startsWith(RequestManager.serverUrl + "/pay/commitquotadata.shtml?fromid=" + SdkConfig.channel
				+ "&uid=" + SdkConfig.userId + "&areaId=" + GameConfig.serverInfo.serverId + "&"));
		assertTrue(url, url.contains("&roleId=" + GameState.cachedCountZ + "&"));
		assertTrue(url, url.endsWith("&fee=6.0"));

		page("onClickUnionpayButton", page, "tn-1");
		assertEquals("完成购买需要安装银联支付控件，是否安装？", ((TextView) GameRun.lastDialog().findViewById(android.R.id.message)).getText().toString());
		GameRun.lastDialog().dismiss();
		page("payCallbackListener", page, "2");
		GameRun.waitToast(world.getString(R.string.ts_authorize_recharge_error));
		page("onClickCloseButton", page);
		GameRun.waitScreen(GameActivity.class, 10000);
	}

	/** Calls what the pay page's script calls on the SDK's JavaScript interface. */
	static void page(String method, WebView page, String... args) throws Exception {
		Object js = shadowOf(page).getJavascriptInterface("javaObject");
		Class<?>[] types = new Class<?>[args.length];
		java.util.Arrays.fill(types, String.class);
		java.lang.reflect.Method m = js.getClass().getMethod(method, types);
		m.setAccessible(true);
		m.invoke(js, (Object[]) args);
		GameRun.idle(300);
	}
}
