/*
 * Network callback for commerce requests whose successful reply needs no handling; onSuccess does
 * nothing with the response.
 */
package com.belnedex.ui.commerce;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class EmptyCallback extends NetErrorHandler {

	final CommerceView dialog;
	
	EmptyCallback(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onSuccess(Response response) {
		
	}

}
