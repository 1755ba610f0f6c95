/*
 * Makes the bind button clickable again after a failed bind reply other than the two email
 * statuses handled separately.
 */
package com.belnedex.ui.guide;

import android.widget.Button;

final class ResetButtonRunnable implements Runnable {
	
	ResetButtonRunnable (BindResponseHandler h, Button b) {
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
