package com.belnedex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.app.activity.ChoiseRoleActivity;
import com.app.activity.CreateRoleActivity;
import com.belnedex.async.ResponseCallback;
import com.belnedex.game.action.MapController;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameLogic;
import com.belnedex.game.base.GameState;
import com.belnedex.net.req.RenameReq;
import com.belnedex.net.req.SessionRequest;
import com.belnedex.net.req.game.PlayerInfoRequest;
import com.belnedex.net.req.game3.InitGameData;
import com.belnedex.net.req.game3.LevelReport;
import com.belnedex.test.GameRun;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Issue 8: the client's own request classes against the stand-in server, over the real transport. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
	static final String[] PACKAGES = { "com/belnedex/net/req", "com/app/net/req", "com/net/req", "sdk/uc", "sdk/login" };
	int uid;
	String sid;

	/** What one request's callback got; with show, the client's own error handling then runs as well. */
	static final class Reply extends NetErrorHandler {
		volatile boolean done;
		Response response;
		Exception error;
		boolean show;

		public void onSuccess(Response r) {
			response = r;
			done = true;
		}

		public void onFailure(Response r, Exception e) {
			if (!done) {
				response = r;
				error = e;
				done = true;
			}
			if (show) {
				super.onFailure(r, e);
			}
		}
	}

	/** Waits for the callback of a request sent with this reply. */
	static Reply await(Reply r) throws Exception {
		GameRun.waitFor(() -> r.done, 10000);
		return r;
	}

	/**
	 * Every public send method of every request class, given the session and plain values, gets a reply that
	 * the class's own parse reads with a status >= 0; together they ask for every action of the stand-in's table.
	 */
	@Test
	public void everyRequestClassGetsAReplyItParses() throws Exception {
		// the program's start on its own-account channel: start-up checks, data load, device login, role list
		GameRun.launch(0, "proto-device");
		assertTrue(GameRun.waitFor(() -> GameRun.current instanceof CreateRoleActivity || GameRun.current instanceof ChoiseRoleActivity, 20000));
		uid = GameState.cachedIdA;
		sid = GameState.cachedNameB;
		// the parts of the world that PathReq and BossTraceRequest look at before sending
		new GameLogic(GameRun.current);
		new MapController(GameRun.current);
		Reply first = new Reply(), second = new Reply(), chosen = new Reply();
		new LevelReport(first).reportLevel(uid, sid, 1, 1);
		new LevelReport(second).reportLevel(uid, sid, 2, 0);
		int pid = (Integer) await(first).response.getData();
		new InitGameData(chosen).sendInit(uid, sid, pid);
		await(chosen);
		GameState.cachedCountZ = pid;

		Map<String, Object> values = new HashMap<String, Object>();
		values.put("InitGameData", pid);
		values.put("PidSelect", await(second).response.getData());
		values.put("AddFriendReq", 20001);
		values.put("SearchReq", "Lin");
		values.put("AccountLogin", "proto-account");
		// values that the stand-in knows: the worn item, a valid code, an item, a faction, its applicant and members
		values.put("ItemInfoReq", 11);
		values.put("RefineReq", new Object[] { 11, 0 });
		values.put("GiftRewardReq", "GIFT2024");
		values.put("StoneLogRequest", "4101");
		values.put("ResearchRequest", "Iron Wolves");
		values.put("AddMemberRequest", 20002);
		values.put("StudyDownRequest", 20003);
		values.put("RankSlotReq", 20001);
		values.put("StudyLevelRequest", 20001);
		List<String> failed = new ArrayList<String>();
		for (String name : classes()) {
			Class<?> c = Class.forName(name);
			Constructor<?> make;
			try {
				make = c.getDeclaredConstructor(ResponseCallback.class);
			} catch (NoSuchMethodException e) {
				continue;
			}
			if (!NetRequest.class.isAssignableFrom(c)) {
				continue;
			}
			make.setAccessible(true);
			for (Method m : c.getDeclaredMethods()) {
				if (Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class) {
					Reply r = new Reply();
					Object[] a = args(m, values.get(c.getSimpleName()));
					GameState.cachedIdA = uid;
					GameState.cachedNameB = sid;
					try {
						m.invoke(make.newInstance(r), a);
					} catch (InvocationTargetException e) {
						r.onFailure(null, (Exception) e.getCause());
					}
					await(r);
					// SessionRequest's parse reads nothing and gives null, which the task reports as a failure without a reply
					if (!r.done || r.error != null || (r.response == null ? c != SessionRequest.class : r.response.getStatus() < 0)) {
						failed.add(c.getName() + "." + m.getName() + ": " + (!r.done ? "no reply"
								: r.response == null ? r.error : r.response.getStatus() + " " + r.response.getMessage()));
					}
				}
			}
		}
		assertEquals(String.join("\n", failed), 0, failed.size());
		Set<String> actions = new TreeSet<String>();
		for (Iterator<String> it = new JSONObject(new String(Files.readAllBytes(Paths.get(StandInServer.TABLE)), "UTF-8"))
				.getJSONObject("actions").keys(); it.hasNext();) {
			actions.add(it.next().replaceAll("\\..*", ""));
		}
		actions.removeAll(GameRun.server.asked);
		assertEquals("actions that no request class asked for", "[]", actions.toString());
	}

	/**
	 * Arguments for a send method: the session where it starts with (int, String), then plain values, the
	 * first ones chosen when given; a download goes to a new file.
	 */
	Object[] args(Method m, Object chosen) throws Exception {
		Class<?>[] types = m.getParameterTypes();
		Object[] a = new Object[types.length];
		int from = types.length > 1 && types[0] == int.class && types[1] == String.class ? 2 : 0;
		if (from == 2) {
			a[0] = uid;
			a[1] = sid;
		}
		Object[] given = chosen instanceof Object[] ? (Object[]) chosen : chosen == null ? new Object[0] : new Object[] { chosen };
		for (int i = from; i < types.length; i++) {
			Class<?> t = types[i];
			a[i] = i - from < given.length ? given[i - from] : t == int.class ? 1 : t == long.class ? 0L : t == float.class ? 1f
					: t == String.class ? "x" : t == String[].class ? new String[0] : t == Map.class ? new HashMap<String, Object>()
					: t.isInterface() ? Proxy.newProxyInstance(t.getClassLoader(), new Class[] { t }, (p, mm, aa) -> null)
					: t.getConstructor().newInstance();
		}
		if (types.length > 1 && types[types.length - 1] == String.class && types[types.length - 2].isInterface()) {
			File file = File.createTempFile("download", ".piz");
			file.delete();
			file.deleteOnExit();
			a[types.length - 1] = file.getPath();
		}
		return a;
	}

	@Test
	public void aBadSessionOrAMissingFieldGetsTheErrorReplyAndTheClientShowsIt() throws Exception {
		GameActivity world = GameRun.enterWorld("Proto");
		// a device lists the game's own task, which the error handling looks at
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = world.getComponentName();
		shadowOf((ActivityManager) world.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		Reply stale = new Reply(), missing = new Reply();
		stale.show = missing.show = true;

		new PlayerInfoRequest(stale).requestPlayerInfo(GameState.cachedIdA, "stale");
		shown(await(stale), -1004, "session expired, log in again", "Your session has expired. Please log in again.");
		assertEquals("Network error, please retry", GameRun.waitText("Network error", 5000).getText().toString());

		new RenameReq(missing).requestRename(GameState.cachedIdA, GameState.cachedNameB, null);
		shown(await(missing), -1001, "bad request", "Bad request.");
	}

	/** The reply's status and message, and the toast the client's error handling shows: the local text of the status with its code. */
	static void shown(Reply r, int status, String message, String text) throws Exception {
		GameRun.idle(100);
		assertEquals(status, r.response.getStatus());
		assertEquals(message, r.response.getMessage());
		assertEquals(text + "\n ＥＲＲＯＲ　ＣＯＤＥ:" + status, GameRun.lastToast());
	}

	/** The compiled classes of the request packages. */
	static List<String> classes() {
		List<String> names = new ArrayList<String>();
		for (String p : PACKAGES) {
			walk(new File("target/classes/" + p), p.replace('/', '.'), names);
		}
		return names;
	}

	static void walk(File dir, String pkg, List<String> names) {
		File[] files = dir.listFiles();
		Arrays.sort(files);
		for (File f : files) {
			if (f.isDirectory()) {
				walk(f, pkg + "." + f.getName(), names);
			} else if (f.getName().endsWith(".class") && !f.getName().contains("$")) {
				names.add(pkg + "." + f.getName().replace(".class", ""));
			}
		}
	}
}
