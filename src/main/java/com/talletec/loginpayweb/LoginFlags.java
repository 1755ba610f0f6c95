/*
 * Keeps one private static boolean flag whose initial value is true.
 */
package com.talletec.loginpayweb;

public final class LoginFlags {
	
	private static boolean enabled = true;
	
}
