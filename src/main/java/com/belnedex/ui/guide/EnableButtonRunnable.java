/*
 * Makes the bind button clickable again; BindResponseHandler posts it to the UI thread after each
 * successful reply.
 */
package com.belnedex.ui.guide;

import android.widget.Button;

final class EnableButtonRunnable implements Runnable {
	
	EnableButtonRunnable (BindResponseHandler h, Button b) {
		owner = h;
		button = b;
	}

	@Override
	public final void run () {
		button.setClickable(true);
	}

	final BindResponseHandler owner;

	private final Button button;
	
}
