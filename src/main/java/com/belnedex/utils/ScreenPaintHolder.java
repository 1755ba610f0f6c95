/*
 * Keeps screen values in static fields; getScreenWidth returns the stored width, which starts at
 * 0.
 */
package com.belnedex.utils;

import android.graphics.Paint;

public final class ScreenPaintHolder {

	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static long lastUpdateTime = 0;
	private static Paint textPaint = null;

	public static int getScreenWidth() {
		return (screenWidth);
	}
}
