package com.belnedex.net.control;

public final class SizeControl implements Control {

	public int bossId;
	public int state;

	public SizeControl(final int bossId, final int state) {
		this.bossId = bossId;
		this.state = state;
	}

	@Override
	public final int getType() {
		// Type 12; bossId and state are kept exactly as passed, with no checks.
		return 12;
	}

}
