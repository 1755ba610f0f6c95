package com.belnedex.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSDK;

import com.app.activity.CrashActivity;
import com.app.activity.CreateRoleActivity;
import com.app.activity.MainActivity;
import com.app.activity.MediaActivity;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagBoard;
import com.talletec.loginpayweb.activity.LoginActivity;
import com.talletec.loginpayweb.request.RequestManager;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/**
 * Plays the game as a player does, for the tests and the start command (Play): the stand-in server, the screens
 * the game opens, taps and typing, and what the screens, dialogs, popups and toasts show. Use it from a test run
 * by RobolectricTestRunner; Robolectric's main looper is paused, so wait only through idle, waitFor and the wait*
 * methods, which run it while the game's worker threads (network, game logic) go on.
 */
public final class GameRun {
	/** The stand-in server, started once per JVM by server(). */
	public static StandInServer server;
	/** The screen the game shows now (follows the screens the game starts and finishes). */
	public static Activity current;
	/** When set, every new screen, dialog and toast is printed here as it appears (the start command sets it). */
	public static PrintStream out;
	static List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
	static int devices;
	static int toasts;
	static Dialog dialog;

	/** Starts the stand-in once and points the client at it (login, game and sign-in servers). */
	public static StandInServer server() throws Exception {
		if (server == null) {
			server = StandInServer.start(0);
		}
		GameConfig.customServerUrl = server.loginUrl();
		RequestManager.serverUrl = server.signInUrl();
		return server;
	}

	/**
	 * Starts the game from its launcher (MainActivity) with login channel 0 (own account or guest), 1 (UC) or 2
	 * (KKK5). account: channel 0, an e-mail is an own account (on a device with no phone id and no Wi-Fi, so the
	 * account screen opens) and anything else the device id the guest login uses; channel 1, the account the
	 * UC sign-in answers; channel 2, the code the sign-in page hands back (see signIn).
	 */
	public static Activity launch(int channel, String account) throws Exception {
		if (GameActivity.instance != null) {
			throw new AssertionError("a game world was opened before in this JVM: the game keeps one world a process (its "
					+ "singletons), so enter the world once a test class and run each class in its own JVM (reuseForks=false)");
		}
		end();
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// screens the earlier launch asked for are not opened
		}
		server();
		GameConfig.serverIndex = channel;
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
		boolean own = channel == 0 && account.contains("@");
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(own ? null : account);
		WifiInfo wifi = ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		if (own) {
			((ShadowWifiInfo) org.robolectric.shadow.api.Shadow.extract(wifi)).setMacAddress(null);
		}
		if (channel == 1) {
			UCGameSDK.signInAs(account);
		}
		// Robolectric decodes no audio: every sound and music file plays as ten minutes of sound.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(600000, 0);
			}
		});
		toasts = ShadowToast.shownToastCount();
		screens.add(Robolectric.buildActivity(MainActivity.class).setup());
		show(screens.get(0).get());
		return current;
	}

	/** Plays a whole start as a new guest (device login, the server it gives): makes a role, enters the world, names it. */
	public static GameActivity enterWorld(String roleName) throws Exception {
		launch(0, "device-" + (++devices) + "-" + System.nanoTime());
		waitScreen(CreateRoleActivity.class, 60000);
		createRole(R.id.radio0);
		return nameRole(roleName);
	}

	/** On the account screen (channel 0) registers the account and logs in; on the KKK5 sign-in page signs in with it. */
	public static void signIn(String account, String password) throws Exception {
		if (current instanceof LoginActivity) {
			Object page = shadowOf((WebView) ((ViewGroup) current.findViewById(android.R.id.content)).getChildAt(0))
					.getJavascriptInterface("javaObject");
			page.getClass().getMethod("loginCallbackListener", String.class).invoke(page,
					"{\"content\":{\"code\":\"" + account + "\",\"state\":\"state\"}}");
			return;
		}
		click(R.id.bt_fastregister);
		type(R.id.et_register_account, account);
		type(R.id.et_register_pasword, password);
		click(R.id.cb_agreement);
		click(R.id.bt_goon);
	}

	/** On the server list, waits for the row showing this server name (null: the first row), taps it, taps go on. */
	public static void chooseServer(String name) throws Exception {
		tap(serverRow(name));
		click(R.id.bt_sgoon);
	}

	/** On the server list, waits for the row showing this server name (null: the first row) and returns it. */
	public static View serverRow(final String name) throws Exception {
		check(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View list = find(R.id.server_list);
				return list != null && (name == null ? ((ViewGroup) list).getChildCount() > 0 : findText(list, name) != null);
			}
		}, 30000), "server " + name);
		ViewGroup list = (ViewGroup) find(R.id.server_list);
		return name == null ? list.getChildAt(0) : findText(list, name);
	}

	/** On role creation, checks the role type (R.id.radio0 to radio5) and taps go on; skips the intro video. */
	public static void createRole(int type) throws Exception {
		click(type);
		click(R.id.bt_goon);
		waitScreen(MediaActivity.class, 30000);
		click(R.id.media_close);
	}

	/** In the world, answers the game's name prompt (the quest step that asks a new role for its name) with this name. */
	public static GameActivity nameRole(String name) throws Exception {
		GameActivity world = waitScreen(GameActivity.class, 30000);
		waitView(R.id.ET_nameinput, 30000);
		idle(500);
		for (int i = 0; find(R.id.ET_nameinput) != null; i++) {
			check(i < 5, "the name prompt to close");
			type(R.id.ET_nameinput, name);
			click(R.id.makenameB_OK);
			idle(1000);
		}
		return world;
	}

	/**
	 * Runs the main looper for about ms milliseconds of game time while the worker threads go on.
	 * A step advances the looper's clock by at least the real time the last step took, so that
	 * clock never falls behind the game's logic timer (its speed check compares the two).
	 */
	public static void idle(long ms) throws Exception {
		long step = 50;
		for (long t = 0; t < ms; t += step) {
			long begin = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
			follow();
			Thread.sleep(5);
			step = Math.max(50, System.currentTimeMillis() - begin);
		}
	}

	/**
	 * Idles until the condition holds or timeoutMs (real time) passes, three times over on a loaded machine,
	 * where the game's own timers run slower; returns whether it held.
	 */
	public static boolean waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
		long end = System.currentTimeMillis() + 3 * timeoutMs;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			idle(100);
		}
		return true;
	}

	/** Idles until the game shows a screen of this class; returns it (fails after timeoutMs). */
	public static <T extends Activity> T waitScreen(final Class<T> screen, long timeoutMs) throws Exception {
		check(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isInstance(current);
			}
		}, timeoutMs), "screen " + screen.getSimpleName());
		return screen.cast(current);
	}

	/** Idles until a shown view's text contains this text; returns that view (fails after timeoutMs). */
	public static TextView waitText(final String text, long timeoutMs) throws Exception {
		check(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return findText(text) != null;
			}
		}, timeoutMs), "text \"" + text + "\"");
		return findText(text);
	}

	/** Idles until the shown text view with this id reads exactly this text (fails after timeoutMs). */
	public static void waitText(final int id, final String text, long timeoutMs) throws Exception {
		check(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(id) != null && text.equals(text(id));
			}
		}, timeoutMs), "\"" + text + "\"");
	}

	/** Idles until the view with this id is shown; returns it (fails after timeoutMs). */
	public static View waitView(final int id, long timeoutMs) throws Exception {
		check(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(id) != null;
			}
		}, timeoutMs), "view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
		return find(id);
	}

	/** Idles until the shown list with this id holds this many rows (fails after 5 s). */
	public static void waitRows(final int list, final int rows) throws Exception {
		check(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(list) != null && ((ListView) find(list)).getCount() == rows;
			}
		}, 5000), rows + " rows");
	}

	/** Idles until the latest toast reads exactly this text (fails after 10 s). */
	public static void waitToast(final String text) throws Exception {
		check(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(lastToast());
			}
		}, 10000), "the toast \"" + text + "\"");
	}

	/** The text of the shown text view with this id. */
	public static String text(int id) {
		return ((TextView) find(id)).getText().toString();
	}

	/** Fails, telling what the screen shows, unless ok: check(waitFor(...), "what was waited for"). */
	public static void check(boolean ok, String what) {
		if (!ok) {
			throw new AssertionError("waited for " + what + " on " + name(current) + ", which shows:\n" + screenText());
		}
	}

	/** Taps the shown view with this id (fails when none is shown), then lets the game answer for a moment. */
	public static void click(int id) throws Exception {
		View v = find(id);
		if (v == null) {
			throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
					+ " on " + name(current) + ", which shows:\n" + screenText());
		}
		tap(v);
	}

	/** Taps the shown view whose text contains this text (a list row by its item click), then idles a moment. */
	public static void clickText(String text) throws Exception {
		View v = findText(text);
		if (v == null) {
			throw new AssertionError("no text \"" + text + "\" on " + name(current) + ", which shows:\n" + screenText());
		}
		tap(v);
	}

	/** Taps the shown view whose tag is this number (the main menu's buttons are tagged with their ids, e.g. 2 the bag). */
	public static void clickTag(int tag) throws Exception {
		View v = findTag(tag);
		if (v == null) {
			throw new AssertionError("no view tagged " + tag + " on " + name(current) + ", which shows:\n" + screenText());
		}
		tap(v);
	}

	/** The shown view whose tag is this number, in the popups and dialogs first, then the screen; or null. */
	public static View findTag(int tag) {
		List<View> roots = windows();
		for (int i = roots.size() - 1; i >= 0; i--) {
			View v = roots.get(i).findViewWithTag(Integer.valueOf(tag));
			if (v != null && v.isShown()) {
				return v;
			}
		}
		return null;
	}

	/** Taps this view: a list row by its list's item click, else the view or its nearest clickable parent. */
	public static void tap(View v) throws Exception {
		for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
			if (row.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) row.getParent();
				int position = list.getPositionForView(row);
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				idle(200);
				return;
			}
		}
		View target = v;
		while (!target.isClickable() && target.getParent() instanceof View) {
			target = (View) target.getParent();
		}
		(target.isClickable() ? target : v).performClick();
		idle(200);
	}

	/** Clicks this view itself (not a list row's item click), then lets the game answer for a moment. */
	public static void press(View v) throws Exception {
		v.performClick();
		idle(300);
	}

	/** Taps a cell (0 to 23, row by row) of the shown bag board with this id, as a finger on the board. */
	public static void tapCell(int boardId, int cell) throws Exception {
		BagBoard board = (BagBoard) waitView(boardId, 5000);
		// a finger taps a board the screen has drawn (drawing sets its locked cells)
		board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
		float x = board.getPaddingLeft() + (cell % 8 + 0.5f) * board.getItemWidth();
		float y = board.getPaddingTop() + (cell / 8 + 0.5f) * board.getItemHeight();
		tap(board, x, y);
		idle(200);
	}

	/** A finger put down and lifted at x, y of the view, then the game answers for a moment. */
	public static void tap(View v, float x, float y) throws Exception {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(300);
	}

	/** Presses Back on the top window (the last opened popup or dialog, else the screen), then idles a moment. */
	public static void back() throws Exception {
		List<View> roots = windows();
		View top = roots.get(roots.size() - 1);
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(200);
	}

	/** Types text into the shown text field with this id. */
	public static void type(int id, String text) throws Exception {
		((TextView) waitView(id, 1000)).setText(text);
		idle(50);
	}

	/** The shown view with this id, in the popups and dialogs first (last opened first), then the screen; or null. */
	public static View find(int id) {
		List<View> roots = windows();
		for (int i = roots.size() - 1; i >= 0; i--) {
			View v = roots.get(i).findViewById(id);
			if (v != null && v.isShown()) {
				return v;
			}
		}
		return null;
	}

	/** The shown text view whose text contains this text, in the popups and dialogs first, then the screen; or null. */
	public static TextView findText(String text) {
		List<View> roots = windows();
		for (int i = roots.size() - 1; i >= 0; i--) {
			TextView v = findText(roots.get(i), text);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	static TextView findText(View v, String text) {
		if (!v.isShown()) {
			return null;
		}
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
			return (TextView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView t = findText(((ViewGroup) v).getChildAt(i), text);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** The root views of the windows shown now: the current screen's, then its dialogs and popups. */
	public static List<View> windows() {
		List<View> shown = new ArrayList<View>();
		for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
			Context owner = root.getContext();
			while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
				owner = ((ContextWrapper) owner).getBaseContext();
			}
			boolean screen = false;
			for (ActivityController<? extends Activity> c : screens) {
				screen |= c.get().getWindow().peekDecorView() == root;
			}
			if (root.isShown() && (screen ? current != null && root == current.getWindow().peekDecorView()
					: owner == current || !(owner instanceof Activity))) {
				shown.add(root);
			}
		}
		return shown;
	}

	/** What the player sees now: the texts of every shown view, window by window, one a line. */
	public static String screenText() {
		StringBuilder b = new StringBuilder();
		for (View root : windows()) {
			b.append(current != null && root == current.getWindow().peekDecorView() ? "[" + name(current) + "]\n" : "[window]\n");
			texts(root, b);
		}
		return b.toString();
	}

	static void texts(View v, StringBuilder b) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			b.append("  ").append(((TextView) v).getText()).append('\n');
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			texts(((ViewGroup) v).getChildAt(i), b);
		}
	}

	/** The text of the latest toast of this test, or null. */
	public static String lastToast() {
		return ShadowToast.shownToastCount() > 0 ? ShadowToast.getTextOfLatestToast() : null;
	}

	/** The latest dialog the game opened (shown or since dismissed), or null. */
	public static Dialog lastDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Creates the screen the game started, if any, and makes it current; ends the screens the game finished. */
	static void follow() throws Exception {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null && next.getComponent() != null) { // an implicit intent opens no game screen
			Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			if (c == CrashActivity.class) {
				throw new AssertionError("the game crashed: " + next.getStringExtra("msg"));
			}
			if (current != null && !current.isFinishing()) {
				screens.get(screens.size() - 1).pause().stop();
			}
			screens.add(Robolectric.buildActivity(c, next).setup());
			show(screens.get(screens.size() - 1).get());
		}
		for (int i = 0; i < screens.size(); i++) {
			if (screens.get(i).get().isFinishing()) {
				ActivityController<? extends Activity> done = screens.remove(i--);
				if (done.get() == current && !screens.isEmpty()) {
					show(screens.get(screens.size() - 1).resume().get());
				}
				done.pause().stop().destroy();
			}
		}
		if (out != null && ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
		}
		if (out != null && ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing()) {
			dialog = ShadowDialog.getLatestDialog();
			StringBuilder b = new StringBuilder();
			texts(dialog.getWindow().getDecorView(), b);
			out.print("  (dialog)\n" + b);
		}
	}

	static void show(Activity screen) {
		current = screen;
		if (out != null) {
			out.println("== " + name(screen));
		}
	}

	/** Ends the game left from an earlier launch (its screens are destroyed, which stops its logic timer). */
	public static void end() {
		for (int i = screens.size() - 1; i >= 0; i--) {
			try {
				screens.get(i).pause().stop().destroy();
			} catch (RuntimeException e) {
				// a screen of an earlier test's application: what stops is stopped
			}
		}
		screens.clear();
		current = null;
	}

	static String name(Object o) {
		return o == null ? "nothing" : o.getClass().getSimpleName();
	}

	private GameRun() {
	}
}
