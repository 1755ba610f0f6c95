/*
 * Mutable wrapper around a single int value, with no methods.
 */
package com.belnedex.ui.smiriti;

public final class Index {
	public int value;
}
