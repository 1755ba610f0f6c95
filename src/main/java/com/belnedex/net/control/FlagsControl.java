/*
 * Control of type 13 holding the given boolean flag array.
 */
package com.belnedex.net.control;

public final class FlagsControl implements Control {

	public boolean[] flags;

	public FlagsControl(final boolean[] flags) {
		this.flags = flags;
	}

	@Override
	public final int getType() {
		return 13;
	}

}
