/*
 * Handles a reply whose data names a battle: success shows the popup, starts that battle and
 * pauses cacheSaver; failure clears the popup and portal flags.
 */
package com.belnedex.game.action;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.game.scene.GameSprite;
import com.belnedex.ui.popup.LoadingPopup;

final class LoginSuccessCallback extends NetErrorHandler {
	private final GameSprite unit;

	final MapController owner;

	LoginSuccessCallback(MapController owner, GameSprite unit) {
		super();
		this.owner = owner;
		this.unit = unit;
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		this.owner.hasPopup = false;
		this.owner.portalSent = false;
		LoadingPopup.getInstance().dismiss();
		// The loading popup is dismissed before the base handler reports the error, and the popup
		// is hidden after it.
		super.onFailure(response, e);
		this.owner.setPopupVisible(false);
	}

	@Override
	public final void onSuccess(Response response) {
		this.owner.setPopupVisible(true);
		this.owner.hasPopup = true;
		String data = (String) response.getData();

		// With a unit, ReloadCallback clears portalSent once the battle result arrives; without
		// one, no callback is given and portalSent is cleared at once.
		if (this.unit != null) {
			BattleController.instance.startBattle(data, new ReloadCallback(this, this.unit), 0);
		} else {
			BattleController.instance.startBattle(data, null, 0);
			this.owner.portalSent = false;
		}

		// The map music is paused on every success, whichever branch ran.
		this.owner.cacheSaver.pause();
	}
}
