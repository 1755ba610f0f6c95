/*
 * Wraps android.util.Log so that nothing is written unless GameConfig.debugMode is true. The
 * Object overloads take the simple name of the passed object's runtime class as the tag and
 * delegate to the String versions.
 */
package com.belnedex.utils;

import android.util.Log;

import com.belnedex.game.base.GameConfig;

public final class LogUtil {

	public static void error(Object clazz, String msg) {
		error(clazz.getClass().getSimpleName(), msg);
	}

	public static void error(String tag, String msg) {
		if (GameConfig.debugMode) {
			Log.e(tag, msg);
		}
	}

	public static void info(Object clazz, String msg) {
		info(clazz.getClass().getSimpleName(), msg);
	}

	public static void info(String tag, String msg) {
		if (GameConfig.debugMode) {
			Log.i(tag, msg);
		}
	}

	public static void warn(Object clazz, String msg) {
		warn(clazz.getClass().getSimpleName(), msg);
	}

	public static void warn(String tag, String msg) {
		if (GameConfig.debugMode) {
			Log.w(tag, msg);
		}
	}

	/**
	 * Debug output has only the String-tag form.
	 */
	public static void debug(String tag, String msg) {
		if (GameConfig.debugMode) {
			Log.d(tag, msg);
		}
	}
}
