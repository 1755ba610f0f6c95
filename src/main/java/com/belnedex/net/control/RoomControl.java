/*
 * Control of type 8 holding an ItemData request, plus player and observer lists that start empty.
 */
package com.belnedex.net.control;

import java.util.ArrayList;

import com.belnedex.net.req.battle3.ItemData;

public final class RoomControl implements Control {

	public ItemData request;

	public ArrayList players = new ArrayList();
	public ArrayList observers = new ArrayList();

	public RoomControl(final ItemData request) {
		this.request = request;
	}

	@Override
	public final int getType() {
		return 8;
	}

}
