/*
 * Handles a collect request's reply. Both outcomes clear the scene's collecting and collect-done
 * flags. Success also takes one from the collect mission's count, shows its feedback message or
 * "successful", records item progress, requests items and refreshes the map.
 */
package com.belnedex.game.scene;

import android.widget.Toast;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.MessageUtils;

final class WarSuccessCallback extends NetErrorHandler {
	final StageScene owner;
	
	WarSuccessCallback(StageScene scene) {
		super();
		owner = scene;
	}
	
	@Override
	public final void onSuccess(Response res) {
		owner.collecting = false;
		owner.collectDone = false;
		owner.collectMission.objectInfo.count--;
		MessageUtils.showToast(owner.collectMission.objectInfo.feedbackMessage == null ? "successful" : owner.collectMission.objectInfo.feedbackMessage, Toast.LENGTH_SHORT, 0);
		StageScene.addCollectProgress(owner.collectMission.objectInfo.itemId, owner.collectMission.objectInfo.itemQuantity);
		ItemProvider.getInstance().requestItems();
		owner.owner.refreshMap();
	}
	
	@Override
	public final void onFailure(Response res, Exception e) {
		// The flags are cleared before the base error handling runs.
		owner.collecting = false;
		owner.collectDone = false;
		super.onFailure(res, e);
	}
}
