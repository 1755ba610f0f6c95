/*
 * Control of type 7 with no data of its own.
 */
package com.belnedex.net.control;

public final class PingControl implements Control {

	public PingControl() {
	}

	@Override
	public final int getType() {
		return 7;
	}

}
