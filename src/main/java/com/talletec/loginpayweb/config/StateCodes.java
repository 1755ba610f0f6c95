/*
 * Keeps two private static strings holding the texts 5 and 6.
 */
package com.talletec.loginpayweb.config;

public final class StateCodes {

	private static String codeFive = "5";
	private static String codeSix = "6";
}
