/*
 * On a successful reply, this callback asks StatusProvider for fresh status first and then asks
 * the commerce view to refresh. The response content is ignored.
 */
package com.belnedex.ui.commerce;

import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class ReloadCallback extends NetErrorHandler {

	final CommerceView dialog;
	
	ReloadCallback(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onSuccess(Response response) {
		StatusProvider.getInstance().requestStatus();
		this.dialog.requestRefresh();
	}

}
