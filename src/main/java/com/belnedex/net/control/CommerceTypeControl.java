/*
 * Control of type 18 carrying a status and a type integer. Its toString uses the same
 * CommerceControl label as the type 4 class.
 */
package com.belnedex.net.control;

public final class CommerceTypeControl implements Control {

	public int status;

	public int type;

	public CommerceTypeControl(final int status, final int type) {
		this.status = status;
		this.type = type;
	}

	@Override
	public final int getType() {
		return 18;
	}

	@Override
	public final String toString() {
		return "CommerceControl [mStatus=" + this.status + "; mType="
				+ this.type + "]";
	}

}
