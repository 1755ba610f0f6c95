/*
 * When a buff request succeeds, shows a toast, marks the scene's secondary effect as shown and
 * then refreshes the map.
 */
package com.belnedex.game.scene;

import android.widget.Toast;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.MessageUtils;

final class BuffCallback extends NetErrorHandler {
	final StageScene owner;
	
	BuffCallback(StageScene scene) {
		super();
		owner = scene;
	}
	
	@Override
	public final void onSuccess(Response res) {
		MessageUtils.showToast("Get BUFF", Toast.LENGTH_SHORT, 0);
		// If a buff arrives while the secondary effect is already shown, the wing animation
		// restarts instead of the flag being set again.
		if (owner.showSecondary) {
			System.out.println("BUFF UP already here!!!!!");
			owner.wingSprite.restart();
		} else {
			owner.showSecondary = true;
		}
		owner.owner.refreshMap();
	}
	
	@Override
	public final void onFailure(Response res, Exception e) {
		super.onFailure(res, e);
	}
}
