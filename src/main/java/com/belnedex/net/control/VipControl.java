/*
 * Control of type 6 carrying a level and points; toString shows only the level.
 */
package com.belnedex.net.control;

public final class VipControl implements Control {

	public VipControl(final int lv, final int points) {
		this.level = lv;
		this.points = points;
	}

	@Override
	public final int getType() {
		return 6;
	}

	@Override
	public final String toString() {
		return "VipControl [lv=" + this.level + "]";
	}

	public int level;

	public int points;
}
