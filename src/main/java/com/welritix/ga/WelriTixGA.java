/*
 * Initializes the SDK and forwards activity resume and pause. init runs at most once successfully,
 * under the class lock and the initialized flag. It checks the INTERNET permission, tries to
 * register ag lifecycle callbacks, opens "pref_file" into aj.a, restores the mission and account,
 * and queues first-run and app-list events. onResume can initialize lazily from manifest
 * meta-data. Resume and pause post messages 1 and 2 carrying the activity name.
 */
package com.welritix.ga;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.a.a.a.aa;
import com.a.a.a.ag;
import com.a.a.a.aj;
import com.a.a.a.ar;
import com.a.a.a.j;
import com.a.a.a.l;
import com.a.a.a.p;
import com.a.a.a.r;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

// 提供核心方法。
public final class WelriTixGA {
	public static String appId;
	static String channelId;
	public static boolean sdkEnabled = false;
	public static int sdkVersion = 0;
	/**
	 * Set only as init's last step and read by every reporter before it sends anything.
	 */
	static AtomicBoolean initialized = new AtomicBoolean(false);
	private static boolean lifecycleCallbacksRegistered = false;

	public static HandlerThread messageThread;
	public static Context appContext;
	static {
		// Started when the class loads; nothing here stops it.
		messageThread = new HandlerThread("Controller Message Processing Thread");
		messageThread.start();
	}

	private static String getMetaDataValue(Bundle meteData, String key) {

		// Returns "" when the bundle is null or no key matches. Values pass through
		// String.valueOf, so numeric meta-data comes back as text.
		if (null != meteData) {
            for (String s : meteData
                    .keySet()) {
                if (s.equalsIgnoreCase(key)) {
                    return String.valueOf(meteData.get(key));
                }
            }
		}
		return "";
	}

	public static final void onResume(Activity context) {
		try {
			// Once the callbacks are registered they report activities, so manual calls return
			// early to avoid double events.
			if (lifecycleCallbacksRegistered) {
				return;
			}

			boolean isInited = WelriTixGA.isInitialized();
			if (!isInited) {
				// 未初始化时从AndroidManifest.xml的meta-data读取参数进行初始化
				try {
					p.a("WelriTixGA.initSDK() Called.");
					Bundle metaData = context.getPackageManager()
							.getApplicationInfo(context.getPackageName(), 128).metaData;
					String metaAppId = getMetaDataValue(metaData, "TDGA_APP_ID");
					String metaChannelId = getMetaDataValue(metaData, "TDGA_CHANNEL_ID");
					if (TextUtils.isEmpty(metaAppId)) {
						p.c("TDGA_APP_ID not found in AndroidManifest.xml!");
					} else {
						init(context, metaAppId,
								TextUtils.isEmpty(metaChannelId) ? "WelriTix" : metaChannelId);
					}
				} catch (Throwable tr) {
					p.c("Failed to load meta-data");
				}
				// Checked again because init can return without setting the flag, for example when
				// the INTERNET permission is missing.
				isInited = WelriTixGA.isInitialized();
				if (!isInited) {
					p.c("SDK not initialized. WelriTixGA.onResume()");
					return;
				}
			}

			p.a("WelriTixGA.onResume Called.");

			sendActivityMessage(context.getApplicationContext(),
					context.getLocalClassName(), 1);
		} catch (Exception e) {
			p.c("WelriTixGA.onResume", e.getMessage());
		}
	}

	/**
	 * Unlike onResume, this skips both the init and the callback checks.
	 */
	public static final void onActivityResume(Context context,
			String activityName) {
		sendActivityMessage(context, activityName, 1);
	}

	public static final void onPause(Activity context) {
		try {
			if (lifecycleCallbacksRegistered) {
				return;
			}
			boolean isInited = WelriTixGA.isInitialized();
			if (!isInited) {
				p.c("SDK not initialized. In WelriTixGA.onPause()");
			} else {
				p.a("WelriTixGA.onPause Called.");

				sendActivityMessage(context.getApplicationContext(),
						context.getLocalClassName(), 2);
			}
		} catch (Exception e) {
			p.c("WelriTixGA.onPause", e.getMessage());
		}
	}

	public static final void onActivityPause(Context context,
			String activityName) {
		sendActivityMessage(context, activityName, 2);
	}

	private static final void sendActivityMessage(Context context,
			String resumeActivityName, int what) {
		// Also the context TDGAAccount uses for its preference files.
		appContext = context.getApplicationContext();
		Handler controller = com.a.a.a.c.a();

		Message msg = Message.obtain(controller, what, resumeActivityName);
		controller.sendMessage(msg);
	}

	public static final Context getContext() {
		return appContext;
	}

	public static synchronized void init(Context context, String appId,
			String channel) {
		// When the permission is missing the flag stays false, so a later call tries the whole
		// setup again.
		if (initialized.get())
			return;
		p.b("Init SDK Version:", "2.0.6.29",
				"   APPID:", appId, "   Channel:", channel);

		appContext = context.getApplicationContext();
		j.a();
		if (!(ar.a(context, "android.permission.INTERNET"))) {
			p.c("stop working...application do not have permission to send data, you must add <uses-permission android:name=\"android.permission.INTERNET\"/> to your AndroidManifest.xml.");
		} else {

			WelriTixGA.appId = appId;
			channelId = channel;
			long initTime = System.currentTimeMillis();

			// Registration is tried only on API 14+ with an Activity context. On failure the trace
			// is printed and the manual onResume and onPause stay active.
			if (Build.VERSION.SDK_INT >= 14 && context instanceof Activity)
				try {
					Activity activity = (Activity) context;
					Application application = activity.getApplication();

					Class cls = Class
							.forName(ag.class.getCanonicalName());
					Class ActivityLifecycleCallbacksTDGA = Class
							.forName("android.app.Application$ActivityLifecycleCallbacks");

					Method mothod = application.getClass().getMethod(
							"registerActivityLifecycleCallbacks",
							new Class[] { ActivityLifecycleCallbacksTDGA });
					mothod.invoke(application, new Object[] { cls.newInstance() });
					lifecycleCallbacksRegistered = true;
				} catch (Exception e) {
					e.printStackTrace();
				}

			// 重要步骤
			aj.a = context.getSharedPreferences("pref_file", 0);
			com.a.a.a.g.a = aj.c();
			TDGAMission.currentMissionId = aj.a(aj.a, "TDGApref.missionid.key",
					"");
			TDGAAccount.current = TDGAAccount.load(context);

			Context acontext = appContext;
			long i = aj.d();
			// A value of 0 marks the first init: an aa event is queued and the time is stored
			// under "pref.init.key" + appId.
			if (i == 0L) {
				com.a.a.a.h.a(new aa());
				aj.b(aj.a, "pref.init.key" + appId, initTime);
			}

			// The default of 868 ms makes the first check pass, since any current time minus 868
			// exceeds 86400000.
			long applistTime = aj.a(aj.a, "pref.applisttime.key", 868L);
			// 距上次记录应用列表超过一天(86400000ms)时重新收集
			if (initTime - applistTime > 86400000) {
				Long[][] applicationsAllData = l.b(context);
				// This code labels rows 0, 1 and 2 of l.b's result as sub-systems, systems and
				// games.
				String subSystems = Arrays.toString(applicationsAllData[0]);
				String systems = Arrays.toString(applicationsAllData[1]);
				String games = Arrays.toString(applicationsAllData[2]);
				com.a.a.a.h.a(new com.a.a.a.f(games, subSystems, systems));

				aj.b(aj.a, "pref.applisttime.key", initTime);
			}

			r.a();

			p.b("TDGA Initialized Completed.");

			// Set last, so reporters never see a partly initialized SDK.
			initialized.set(true);
		}
	}

	public static final String getAppId() {
		return appId;
	}

	public static final String getChannelId() {
		return channelId;
	}

	public static boolean isInitialized() {
		return initialized.get();
	}

}
