/*
 * Stores the three constructor ints in public fields; getType always reports it as control type 1.
 */
package com.belnedex.net.control;

public final class PmAction implements Control {

	public PmAction(final int pm, final int grade, final int guide) {
		this.value = pm;
		this.grade = grade;
		this.guide = guide;
	}

	@Override
	public final int getType() {
		return 1;
	}

	public int value;

	public int grade;

	public int guide;
}
