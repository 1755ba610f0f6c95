/*
 * Plain mutable holder of three int counts, with no behavior.
 */
package com.belnedex.ui.smiriti;

public final class Counts {
	public int used;

	public int max;


	public int total;
}
