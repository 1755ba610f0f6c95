package com.app.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.belnedex.base.audio.BackgroundMusic;
import com.belnedex.game.data.PathConfig;
import com.belnedex.test.GameRun;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import standin.StandInServer;

/** Outside the world: the crash report, the resource update, the APK update, the login music. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

	/** Each test sets its own stand-in replies: the next one starts a fresh stand-in. */
	@After
	public void freshStandIn() {
		GameRun.server.stop();
		GameRun.server = null;
	}

	/** A crash opens the report screen, which sends the log (4012); send shows it sent and turns into exit. */
	@Test
	public void aCrashOpensTheReportScreenWhichSendsTheLogAndThenExits() throws Exception {
		GameRun.launch(0, "device-crash");
		GameRun.waitScreen(CreateRoleActivity.class, 60000);
		Thread worker = new Thread(new Runnable() {
			public void run() {
				throw new IllegalStateException("the game broke");
			}
		});
		worker.start();
		worker.join();
		Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CrashActivity.class.getName(), report.getComponent().getClassName());
		assertTrue(report.getStringExtra("msg").contains("IllegalStateException: the game broke"));

		final CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, report).setup().get();
		GameRun.current = screen;
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.sending;
			}
		}, 10000), "the report's reply");
		assertTrue(GameRun.server.asked.contains("4012"));
		GameRun.click(R.id.sendbt);
		assertEquals(screen.getString(R.string.ts_sending_success), GameRun.lastToast());
		assertEquals(screen.getString(R.string.ts_exit), ((TextView) GameRun.find(R.id.sendbt)).getText().toString());
		assertEquals(1, LoginJobsTest.exitStatus(new Callable<Object>() {
			public Object call() throws Exception {
				GameRun.click(R.id.sendbt);
				return null;
			}
		}));
	}

	/**
	 * The resource update with its error path: a broken version reply offers retry or exit; the retry finds version 2, whose index
	 * names one more file: it is downloaded before the login goes on.
	 */
	@Test
	public void aNewerResourceVersionIsDownloadedBeforeTheLoginAfterARetry() throws Exception {
		GameRun.server().use("qversion.broken");
		GameRun.server.resourceIndex = newerIndex(2000);
		GameRun.launch(0, "device-update");
		AlertDialog error = waitDialog(RuntimeEnvironment.getApplication().getString(R.string.ts_version_error));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancel),
				error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		GameRun.server.use("qversion.newer");
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				TextView v = (TextView) GameRun.find(R.id.updata_version);
				return v != null && v.getText().toString().equals("2");
			}
		}, 10000), "the server's version");
		GameRun.waitScreen(CreateRoleActivity.class, 60000);
		assertTrue(new File(PathConfig.resRoot + "phiz/02.gif").isFile());
	}

	/** The resource update sent chunked, without a length: it is still written and unpacked before the login goes on. */
	@Test
	public void aResourceUpdateSentWithoutALengthIsDownloadedBeforeTheLogin() throws Exception {
		GameRun.server().use("qversion.newer");
		GameRun.server.resourceIndex = newerIndex(2000);
		GameRun.server.chunked = true;
		GameRun.launch(0, "device-chunked-update");
		GameRun.waitScreen(CreateRoleActivity.class, 60000);
		assertTrue(new File(PathConfig.resRoot + "phiz/02.gif").isFile());
	}

	/** The resource update's rule: an update of 2 MB or more asks first, with its version and size; confirmed, it is downloaded. */
	@Test
	public void aBigResourceUpdateIsConfirmedFirst() throws Exception {
		GameRun.server().use("qversion.newer");
		GameRun.server.resourceIndex = newerIndex(3 * 1024 * 1024);
		GameRun.launch(0, "device-big-update");
		AlertDialog ask = waitDialog("<2>(3.00M)");
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameRun.waitScreen(CreateRoleActivity.class, 60000);
		assertTrue(new File(PathConfig.resRoot + "phiz/02.gif").isFile());
	}

	/** The resource update with a new file that has no extension, in a folder with a dot in its name: it is unpacked too. */
	@Test
	public void aNewFileInADottedFolderIsUnpackedBeforeTheLogin() throws Exception {
		File served = new File("target/assets/pic/v1.2/readme");
		served.getParentFile().mkdirs();
		Files.write(served.toPath(), new byte[] {1});
		try {
			GameRun.server().use("qversion.newer");
			GameRun.server.resourceIndex = newerIndex(2000);
			SQLiteDatabase db = SQLiteDatabase.openDatabase(GameRun.server.resourceIndex.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
			db.execSQL("INSERT INTO foods VALUES (2, ?, 0, 1)", new Object[] {"pic/v1.2/readme"});
			db.close();
			GameRun.launch(0, "device-dotted-update");
			GameRun.waitScreen(CreateRoleActivity.class, 60000);
			assertTrue(new File(PathConfig.resRoot + "pic/v1.2/readme").isFile());
		} finally {
			served.delete();
			served.getParentFile().delete();
		}
	}

	/**
	 * The APK update with its error path: a newer APK is offered with its version and size; a download that fails offers retry or
	 * next time; retried, it is downloaded and handed to the installer.
	 */
	@Test
	public void aNewerApkIsOfferedDownloadedAfterARetryAndHandedToTheInstaller() throws Exception {
		GameRun.server().use("2.newer");
		GameRun.launch(0, "device-apk");
		AlertDialog offer = waitDialog("Version 1.1 (3M) is out. Update?");
		int port = GameRun.server.port();
		GameRun.server.stop();
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog failed = waitDialog(RuntimeEnvironment.getApplication().getString(R.string.ts_network_error));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ts_next_time),
				failed.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		GameRun.server = StandInServer.start(port);
		failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final MenuActivity menu = (MenuActivity) GameRun.current;
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return menu.isFinishing() && menu.statusText.getText().toString().startsWith(menu.getString(R.string.ts_updating));
			}
		}, 10000), "the download's progress and end");
		Intent install;
		do {
			install = shadowOf(menu).getNextStartedActivityForResult().intent;
		} while (!Intent.ACTION_VIEW.equals(install.getAction()));
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(new File(PathConfig.cacheDir + "1.1").getPath(), install.getData().getPath());
	}

	/** A part of the APK left by an earlier try, whose server ignores the range and sends the whole APK: the APK replaces the part. */
	@Test
	public void anApkSentWholeToAResumedDownloadReplacesThePartOnDisk() throws Exception {
		GameRun.server().use("2.newer");
		GameRun.server.ignoreRange = true;
		File part = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "1.1");
		part.getParentFile().mkdirs();
		Files.write(part.toPath(), new byte[] {'P', 'K', 3, 4});
		GameRun.launch(0, "device-apk-part");
		waitDialog("Version 1.1 (3M) is out. Update?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final MenuActivity menu = (MenuActivity) GameRun.current;
		GameRun.check(GameRun.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return menu.isFinishing();
			}
		}, 10000), "the download's end");
		byte[] apk = new java.net.URL("http://127.0.0.1:" + GameRun.server.port() + "/zzs/game.apk").openStream().readAllBytes();
		assertArrayEquals(apk, Files.readAllBytes(new File(PathConfig.cacheDir + "1.1").toPath()));
	}

	/** The APK update's rule: a forced update offers only the update or the way out. */
	@Test
	public void aForcedApkUpdateOffersOnlyTheUpdateOrTheExit() throws Exception {
		GameRun.server().use("2.forced");
		GameRun.launch(0, "device-forced");
		final AlertDialog offer = waitDialog("You must update to play");
		assertEquals(1, LoginJobsTest.exitStatus(new Callable<Object>() {
			public Object call() throws Exception {
				offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
				GameRun.idle(100);
				return null;
			}
		}));
	}

	/** The login music pauses while the screen is off or the game is in the background, and comes back; low memory warns. */
	@Test
	public void theLoginMusicFollowsTheScreenAndTheGamesPlaceAndLowMemoryWarns() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		GameRun.launch(0, "device-music");
		CreateRoleActivity screen = GameRun.waitScreen(CreateRoleActivity.class, 60000);
		BackgroundMusic music = loginMusic();
		assertTrue(music.isPlaying());

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		GameRun.idle(100);
		assertFalse(music.isPlaying());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		GameRun.idle(100);
		assertTrue(music.isPlaying());

		// the player goes home: the screen pauses and the system counts the game as in the background
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
		GameRun.idle(1500);
		assertFalse(music.isPlaying());
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
		GameRun.idle(100);
		assertTrue(music.isPlaying());

		ContextUtil.getInstance().onLowMemory();
		GameRun.idle(100);
		assertEquals(app.getString(R.string.ts_low_mem_exit), GameRun.lastToast());
	}

	/** The login music's player (the game's application holds it). */
	private static BackgroundMusic loginMusic() throws Exception {
		Field player = ContextUtil.class.getDeclaredField("musicPlayer");
		player.setAccessible(true);
		return (BackgroundMusic) player.get(ContextUtil.getInstance());
	}

	/** Waits for the dialog whose message contains this text. */
	private static AlertDialog waitDialog(final String text) throws Exception {
		GameRun.waitText(text, 60000);
		return (AlertDialog) GameRun.lastDialog();
	}

	/** The shipped resource index (fooddog) as version 2 that names one more file of this size: phiz/02.gif. */
	private static File newerIndex(int size) throws Exception {
		File index = File.createTempFile("fooddog", null);
		index.deleteOnExit();
		Files.copy(new File("target/assets/fooddog").toPath(), index.toPath(), StandardCopyOption.REPLACE_EXISTING);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(index.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("UPDATE foodsversion SET version = 2");
		db.execSQL("INSERT INTO foods VALUES (2, ?, 0, ?)", new Object[] {"phiz/02.gif", size});
		db.close();
		return index;
	}
}
