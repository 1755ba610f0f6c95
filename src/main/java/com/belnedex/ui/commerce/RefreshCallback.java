/*
 * Network callback whose success handler asks the commerce view to refresh; the response body is
 * never read.
 */
package com.belnedex.ui.commerce;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RefreshCallback extends NetErrorHandler {

	final CommerceView dialog;
	
	RefreshCallback(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onSuccess(Response response) {
		this.dialog.requestRefresh();
	}

}
