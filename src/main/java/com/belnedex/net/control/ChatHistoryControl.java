package com.belnedex.net.control;

import java.util.List;

public final class ChatHistoryControl implements Control {

	public List msgs;
	
	public ChatHistoryControl(final List msgs) {
		this.msgs = msgs;
	}
	
	@Override
	public final int getType() {
		// Type 20. ChatControl, which holds a ChatMsg array, uses 2.
		return 20;
	}

}
