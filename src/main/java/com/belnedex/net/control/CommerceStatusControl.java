/*
 * Control of type 4 carrying one status integer as given; toString labels it CommerceControl.
 */
package com.belnedex.net.control;

public final class CommerceStatusControl implements Control {

	public int status;

	public CommerceStatusControl(final int status) {
		this.status = status;
	}

	@Override
	public final int getType() {
		return 4;
	}

	@Override
	public final String toString() {
		return "CommerceControl [mStatus=" + this.status + "]";
	}

}
