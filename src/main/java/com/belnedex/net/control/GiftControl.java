/*
 * Control of type 5 holding an array of status integers; toString prints them through
 * Arrays.toString.
 */
package com.belnedex.net.control;

import java.util.Arrays;

public final class GiftControl implements Control {

	public int[] statuses;

	public GiftControl(final int[] statuses) {
		this.statuses = statuses;
	}

	@Override
	public final int getType() {
		return 5;
	}

	@Override
	public final String toString() {
		return "GiftControl [mStatus=" + Arrays.toString(this.statuses) + "]";
	}

}
