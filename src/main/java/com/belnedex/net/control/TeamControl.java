/*
 * Control of type 9 holding a team id, plus member and invite lists that start empty.
 */
package com.belnedex.net.control;

import java.util.ArrayList;

public final class TeamControl implements Control {

	public int teamId = 0;

	public ArrayList members = new ArrayList();
	public ArrayList invites = new ArrayList();

	public TeamControl(final int teamId) {
		this.teamId = teamId;
	}

	@Override
	public final int getType() {
		return 9;
	}

}
