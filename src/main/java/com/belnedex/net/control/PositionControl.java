/*
 * Control of type 19 carrying an x and a y integer.
 */
package com.belnedex.net.control;

public final class PositionControl implements Control {

	public int x;
	
	public int y;
	
	public PositionControl(final int x, final int y) {
		this.x = x;
		this.y = y;
	}
	
	@Override
	public final int getType() {
		return 19;
	}

}
