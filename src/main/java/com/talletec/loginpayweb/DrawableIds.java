/*
 * Holds two private static int values that differ by exactly one.
 */
package com.talletec.loginpayweb;

public final class DrawableIds {

	private static int drawableIdFirst = 2130837504;

	private static int drawableIdSecond = 2130837505;
}
