/*
 * Null-safe blank test: true for null, empty or whitespace-only strings, judged after trim.
 */
package com.belnedex.ui.popup;

import tshine.gdx.utils.Logger;

public class StringUtils
{
	private static Logger logger = new Logger(StringUtils.class.getName());
	
	public static boolean isBlank(String str)
	{
		return str == null || str.trim().length() <= 0;
	}
}
