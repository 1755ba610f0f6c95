/*
 * Control of type 2 wrapping an array of chat messages; toString lists each one through
 * Arrays.toString.
 */
package com.belnedex.net.control;

import java.util.Arrays;

public final class ChatControl implements Control {
	
	public ChatMsg[] msgs;

	public ChatControl(final ChatMsg[] msgs) {
		this.msgs = msgs;
	}

	@Override
	public final int getType() {
		return 2;
	}

	@Override
	public final String toString() {
		return "ChatControl [msgs=" + Arrays.toString(msgs) + "]";
	}
	
}
