/*
 * Serves as the application object and a shared hub: onCreate publishes the static instance,
 * creates the music player, registers an ActivityTracker with AppStateCallback and installs a
 * crash handler. Activities register and unregister themselves in activityStack, whose last
 * element is the top activity. Delayed tasks posted on mainHandler then stop or pause the music,
 * based on that stack and on the process state.
 */
package com.belnedex.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import android.widget.Toast;
import cn.uc.gamesdk.UCGameSDK;

import com.app.activity.CrashActivity;
import com.baidu.frontia.FrontiaApplication;
import com.belnedex.game.base.ActivityTracker;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.base.audio.BackgroundMusic;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.uc.R;

import java.util.List;
import java.util.Vector;

public class ContextUtil extends FrontiaApplication {

	private ActivityTracker lifecycleTracker;
	/**
	 * Holds registered activities oldest first; registration and removal lock on this instance,
	 * and getTopActivity reads the last element.
	 */
	Vector activityStack = new Vector();
	BackgroundMusic musicPlayer;
	static ContextUtil instance;

	static final Handler mainHandler = new Handler();

	public static void postOnMainThread(Runnable runnable) {
		mainHandler.post(runnable);
	}

	public static void postOnMainThreadDelayed(Runnable runnable, long delayMs) {
		mainHandler.postDelayed(runnable, delayMs);
	}

	public static boolean isAppInBackground(Context context) {
		boolean isInBackground = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
		// Looks only at this package's own process: only IMPORTANCE_BACKGROUND counts as
		// background, any other importance counts as foreground, and a process missing from the
		// list gives false.
		for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
			if (processInfo.processName.equals(context.getPackageName())) {
				if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					isInBackground = true;
					Log.i("ContextUtil", String.format("Background App:", processInfo.processName));
				} else {
					isInBackground = false;
					Log.i("ContextUtil", String.format("Foreground App:", processInfo.processName));
				}
				break;
			}
		}
		return isInBackground;
	}

	public static void removeMainThreadCallbacks(Runnable runnable) {
		mainHandler.removeCallbacks(runnable);
	}

	public static void scheduleDelayed(Runnable task, long delayMs) {
		mainHandler.postDelayed(task, delayMs);
	}

	public static ContextUtil getInstance() {
		return instance;
	}

	public static void exitGame() {
		instance.lifecycleTracker.unregister();
		instance.finishAllActivities();

		// commit writes synchronously, so the retry count stored under the current task id in
		// Mail_info is saved before the process is killed below.
		instance.getSharedPreferences("Mail_info",Context.MODE_PRIVATE).edit().putInt(TaskProvider.getInstance().task.id+"", GameState.retryCount).commit();
		if (GameConfig.serverIndex ==1) {
			UCGameSDK.defaultSDK().exitSDK();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}

	private void finishAllActivities() {
		try {
			// Activities that are already finishing are skipped; if any step throws, the exception
			// is printed and the stack is not cleared.
			for (Activity a : (Vector<Activity>) activityStack) {
				if (a != null && !a.isFinishing())
					a.finish();
			}
			activityStack.clear();
			return;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return;
	}

	public final String getResString(int id) {
		// Needs at least one registered activity; with an empty stack getTopActivity returns null
		// and this call throws.
		return getTopActivity().getApplication().getString(id);
	}

	public final void playLoginMusic() {
		if (!musicPlayer.isPlaying()) {
			musicPlayer.play("denglu.ogg");
		}
	}

	public final void registerActivity(Activity a) {
		synchronized (this) {
			if (activityStack.indexOf(a) == -1) {
				activityStack.add(a);
			}
		}
	}

	/**
	 * Stops the player when it is playing; StopMusicIfIdleTask calls this once no activity remains
	 * registered.
	 */
	public final void resumeMusic() {
		if (musicPlayer.isPlaying()) {
			musicPlayer.stop();
		}
	}

	public final void unregisterActivity(Activity a) {
		synchronized (this) {
			activityStack.remove(a);
			// The check runs 2500 ms later, so music keeps playing if another activity has
			// registered by then and stops only if the stack is still empty.
			scheduleDelayed(new StopMusicIfIdleTask(this), 2500L);
		}
	}

	public final void scheduleMusicCheck() {
		// After one second, DelayedCheckTask pauses music that is playing if isAppInBackground
		// reports this process as background.
		scheduleDelayed(new DelayedCheckTask(this), 1000L);
	}

	public final void pauseMusic() {
		// Calls resume, and only when the player is paused and at least one activity is
		// registered.
		if (musicPlayer.paused && activityStack.size() > 0) {
			musicPlayer.resume();
		}
	}

	public final Activity getTopActivity() {
		if (activityStack.size() <= 0) {
			return null;
		} else {
			return (Activity) activityStack.get(activityStack.size() - 1);
		}
	}

	public final void finishActivities() {
		synchronized (this) {
			finishAllActivities();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		instance = this;
		musicPlayer = new BackgroundMusic();
		lifecycleTracker = new ActivityTracker(this);
		lifecycleTracker.register(new AppStateCallback(this));
		// An uncaught exception opens the crash report screen with the stack trace as "msg".
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				Intent intent = new Intent(instance, CrashActivity.class);
				intent.putExtra("msg", Log.getStackTraceString(ex));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				instance.startActivity(intent);
				// A dead main thread can show no screen: the process ends and the report opens in a new one.
				if (thread == Looper.getMainLooper().getThread()) {
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(10);
				}
			}
		});
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		MessageUtils.showToast(getString(R.string.ts_low_mem_exit), Toast.LENGTH_SHORT, 0);
		System.gc();
	}
}
