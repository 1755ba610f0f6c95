/*
 * Holds process-wide device and display state in static fields. The static block classifies the OS
 * release once at class load, while init(Context) later reads screen size, density, version name
 * and memory from an Activity and fills reportInfo. scaleWidth, scaleHeight and dpToPx read
 * factors that only init sets, so before init they return 0 or 0.5. sendRequest creates its
 * PhaseRecord on first use, and setQuality writes the frame sleep into GameApp.sleepMillis.
 */
package com.belnedex.game.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AsyncPlayer;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.belnedex.net.req.game3.PhaseRecord;
import com.belnedex.utils.ScreenPaintHolder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * 设备信息
 *
 */
public final class DeviceInfo {
	public static WindowManager windowManager;
	public static DisplayMetrics displayMetrics;

	public static int screenWidth, screenHeight;
	public static float density;
	
	public static int densityDpi;
	public static int scaledWidth, scaledHeight;

	public static Random random;
	public static AsyncPlayer musicPlayer;

	/**
	 * width,height
	 */
	public static double scaleX;
	public static double scaleY;

	/**
	 * Written fully qualified because it is the config package's DeviceInfo, which has the same
	 * simple name as this class; init builds and fills it.
	 */
	public static com.belnedex.game.config.DeviceInfo reportInfo;
	
	public static PhaseRecord requestSender;

	public static boolean enabled = true;

	/**
	 * Counts incrementFrame calls since the last init, which sets it back to 0.
	 */
	private static long frameCount = 0;
	
	/**
	 * Kept unchanged when init cannot find the package info.
	 */
	public static String versionName = "error version!!!";
	
	public static boolean disableEffects = false;
	/**
	 * When true, MainMenuView.onClick skips its click sounds.
	 */
	public static boolean muteSound = false;
	
	/**
	 * Multiplies by scaleX: after init on a 720-pixel-wide screen scaleX is 480/720, so 360
	 * becomes 240.
	 */
	public static double scaleWidth(float width) {
		return scaleX * width;
	}

	public static double scaleHeight(float height) {
		return scaleY * height;
	}

	public static void incrementFrame() {
		frameCount ++;
	}

	public static long getFrameCount() {
		return frameCount;
	}

	/**
	 * Adds 0.5 so a caller that casts the result to int gets the nearest pixel, e.g. 11 dp at
	 * density 1.5 gives 16.5 + 0.5 = 17.0, which casts to 17.
	 */
	public static float dpToPx(float dp) {
		return (dp * DeviceInfo.density + 0.5f);
	}

	/**
	 * Divides 3 by the density and adds 0.5: density 2 gives 2.0, density 1 gives 3.5.
	 */
	public static float getFontSize() {
		return (3/DeviceInfo.density+0.5f);
	}

	/**
	 * The sender is built once with an EmptyListener, so replies are ignored, and it is reused for
	 * every later phase id.
	 */
	public static void sendRequest(int phaseId) {
		if (requestSender == null) {
			requestSender = new PhaseRecord(new EmptyListener());
		}
		requestSender.recordPhase(phaseId);
	}

	/**
	 * Casts context to Activity, so it must be given one, and must run before any method that
	 * reads the screen, scale or report fields set here.
	 */
	public static void init(Context context) {
		windowManager = ((Activity) context).getWindowManager();
		displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);

		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		
		density = displayMetrics.density;
		// Pixel size times density, truncated: 480 × 1.5 gives 720.
		scaledWidth = (int) (screenWidth * density);
		scaledHeight = (int) (screenHeight * density);

		densityDpi = displayMetrics.densityDpi;

		random = new Random();

		musicPlayer = new AsyncPlayer("RPGMusic");

		// Factors from screen pixels to a 480×800 reference layout; a 480×800 screen gives 1.0 for
		// both.
		scaleX = 480d / DeviceInfo.screenWidth;
		scaleY = 800d / DeviceInfo.screenHeight;

		frameCount = 0;

		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Total memory comes from /proc/meminfo, available memory from ActivityManager.
		HashMap memInfo = readMemInfo();

		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo1 = new ActivityManager.MemoryInfo();
		manager.getMemoryInfo(memInfo1);

		reportInfo = new com.belnedex.game.config.DeviceInfo();

		reportInfo.resWidth = DeviceInfo.screenWidth;
		reportInfo.resHeight = DeviceInfo.screenHeight;
		reportInfo.appVersion = versionName;
		// Null when /proc/meminfo had no MemTotal line or could not be read.
		reportInfo.totalMemory = (Long) memInfo.get("MemTotal");
		reportInfo.availMemory = memInfo1.availMem;
		reportInfo.imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		reportInfo.mac = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		reportInfo.deviceModel = Build.MODEL;
		reportInfo.romVersion = Build.VERSION.SDK;
		reportInfo.osVersion = Build.VERSION.RELEASE;

	}
	
	private static int androidLevel = 0;
	private static final String brand;
	private static final String model;
	private static final String product;
	private static final String release;
	private static final String sdkVersion;
	private static boolean isEmulator;
	
	private static boolean lowPerformance;
	
	static {
		// Runs once at class load, before any init call; Locale.US keeps the lower-casing
		// independent of the device locale.
		brand = android.os.Build.BRAND.toLowerCase(Locale.US);
		model = android.os.Build.MODEL.toLowerCase(Locale.US);
		product = android.os.Build.PRODUCT.toLowerCase(Locale.US);
		release = android.os.Build.VERSION.RELEASE;
		sdkVersion = android.os.Build.VERSION.SDK;
		// The first listed substring found in the release string wins: "4.0.4" gives 10 and
		// "2.3.6" gives 6. A release matching none reaches the else branch and gets 1, which is
		// below the low-performance threshold of 2.
		if (release.indexOf("1.1") != -1) {
			androidLevel = 0;
		}
		else if (release.indexOf("1.5") != -1) {
			androidLevel = 1;
		}
		else if (release.indexOf("1.6") != -1) {
			androidLevel = 2;
		}
		else if (release.indexOf("2.0") != -1) {
			androidLevel = 3;
		}
		else if (release.indexOf("2.1") != -1) {
			androidLevel = 4;
		}
		else if (release.indexOf("2.2") != -1) {
			androidLevel = 5;
		}
		else if (release.indexOf("2.3") != -1) {
			androidLevel = 6;
		}
		else if (release.indexOf("3.0") != -1) {
			androidLevel = 7;
		}
		else if (release.indexOf("3.1") != -1) {
			androidLevel = 8;
		}
		else if (release.indexOf("3.5") != -1) {
			androidLevel = 9;
		}
		else if (release.indexOf("4.0") != -1) {
			androidLevel = 10;
		}
		else if (release.indexOf("4.5") != -1) {
			androidLevel = 11;
		}
		else if (release.indexOf("5.0") != -1) {
			androidLevel = 12;
		}
		else if (release.indexOf("6.0") != -1) {
			androidLevel = 13;
		}
		else {
			androidLevel = 1;
		}
		// Counts as an emulator only when the brand contains "generic" and the model contains
		// "sdk".
		isEmulator = brand.indexOf("generic") != -1 && model.indexOf("sdk") != -1;
		// only very old real devices count as low performance
		lowPerformance = (androidLevel < 2 && !isEmulator);
	}
	
	/**
	 * Only low and min set a positive sleep; every other level writes -1. The divisor comes from
	 * ScreenPaintHolder.getScreenWidth() and is replaced by 5 when not positive, so low gives
	 * 1000/5/2 = 100 and min gives 2000/5/3 = 133 after integer division.
	 */
	public static void setQuality(QualityLevel level) {
		if (level.equals(QualityLevel.low)) {
			int fps = ScreenPaintHolder.getScreenWidth();
			if (fps <= 0) fps = 5;
			GameApp.sleepMillis = 1000/fps/2;
		}
		else if (level.equals(QualityLevel.min)) {
			int fps = ScreenPaintHolder.getScreenWidth();
			if (fps <= 0) fps = 5;
			GameApp.sleepMillis = 2000/fps/3;
		}
		else {
			GameApp.sleepMillis = -1;
		}
	}

	/**
	 * Keeps only lines that split into exactly three whitespace-separated tokens, such as
	 * "MemTotal:   2048000 kB", stored as "MemTotal" with 2048000 × 1024 = 2097152000. Lines of
	 * other shapes are skipped, and an IOException returns whatever was read before it.
	 */
	private static HashMap readMemInfo() {
		HashMap map = new HashMap();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/meminfo"), 4096);
			String line;
			while ((line = reader.readLine()) != null) {
				String[] split = line.split("\\s+");
				// "Name:  value kB" -> Name without the colon, value in bytes
				if (split != null && split.length == 3) {
					map.put(split[0].substring(0, split[0].length() - 1), Long.valueOf(split[1]) * 1024);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// Closes the reader even after a read failure; it stays null when the file could not
			// be opened.
			if(reader != null){
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return map;
	}
}
