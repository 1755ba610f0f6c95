/*
 * Runs on the main thread after a successful pet request, reading the ItemUseData from the
 * response and passing its pieceInfo to AbstractItem.showPetDialog with 0.
 */
package com.belnedex.ui.bag;

import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;

final class PetResultTask implements Runnable {

	final PetRequestCallback parent;
	private final Response result;

	PetResultTask(PetRequestCallback petRequestCallback,
			Response response) {
		result = response;
		parent = petRequestCallback;
	}

	@Override
	public final void run() {
		ItemUseData useData = (ItemUseData) result.getData();
		AbstractItem.showPetDialog(useData.pieceInfo, 0);
	}
}
