package com.belnedex.net.control;

public final class SizeControl implements Control {

	public int width;
	public int height;

	public SizeControl(final int w, final int h) {
		this.width = w;
		this.height = h;
	}

	@Override
	public final int getType() {
		// Type 12; width and height are kept exactly as passed, with no checks.
		return 12;
	}

}
