/*
 * Mutable holder of four public int fields, with no methods.
 */
package com.belnedex.ui.smiriti;

public final class Margins {
	public int value;

	public int top;

	public int right;

	public int battlePower;
}
